/*
 * Shows the image at picStickerPath with a horizontal row of nine stickers below it. Tapping a
 * sticker decodes its drawable and hands the bitmap to stickerView. initView decodes the image,
 * starts PicStickerLoadTask and creates the list and adapter that initData fills, so it must run
 * first. The confirm button shows a dialog and starts PicStickerSaveTask. getCurrentBitmap is the
 * only way outside code can read the decoded image.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import czqf.zzbz.uwshd.R;

import flc.ast.BaseAc;
import flc.ast.adapter.PicStickerAdapter;
import flc.ast.bean.StickerBean;
import flc.ast.databinding.ActivityPicStickerBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class PicStickerActivity extends BaseAc<ActivityPicStickerBinding> {

    /**
     * Static, so the caller sets it before launching; it is read once, in initView.
     */
    public static String picStickerPath;
    private List<StickerBean> mStickerBeanList;
    private Bitmap currentBitmap;
    private PicStickerAdapter mPicStickerAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_sticker;
    }

    @Override
    public void initData() {
        getStickerData();
    }

    private void getStickerData() {
        // Each bean keeps only a drawable id; no bitmap is decoded until that sticker is tapped.
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_1));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_2));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_3));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_4));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_5));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_6));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_7));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_8));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_9));
        mPicStickerAdapter.setList(mStickerBeanList);
    }

    @Override
    public void initView() {
        mStickerBeanList = new ArrayList<>();

        // ImageUtils.getBitmap returns null for a blank path or an undecodable file.
        currentBitmap = ImageUtils.getBitmap(picStickerPath);
        RxUtil.create(new PicStickerLoadTask(this));

        mDataBinding.ivPicStickerBack.setOnClickListener(this);
        mDataBinding.ivPicStickerConfirm.setOnClickListener(this);

        mDataBinding.rvPicSticker.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mPicStickerAdapter = new PicStickerAdapter();
        mDataBinding.rvPicSticker.setAdapter(mPicStickerAdapter);
        mPicStickerAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivPicStickerBack) {
            finish();
        } else {
            // The confirm button takes this route and is handled in onClickCallback.
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivPicStickerConfirm) {
            showDialog(getString(R.string.save_loading));
            RxUtil.create(new PicStickerSaveTask(this));
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // A fresh bitmap is decoded on every tap, even for a sticker that was tapped before, and
        // passed to stickerView.
        Bitmap bit = BitmapFactory.decodeResource(getResources(), mPicStickerAdapter.getItem(position).getStickerIcon());
        mDataBinding.stickerView.a(bit);
    }

    /**
     * Static accessor that lets helper classes holding this activity read its private bitmap.
     */
    public static Bitmap getCurrentBitmap(PicStickerActivity picStickerActivity) {
        return picStickerActivity.currentBitmap;
    }
}
