/*
 * Lets the user draw over the image at picGraffitiPath with a brush whose colour comes from a row
 * of eight presets and whose width is set by a seek bar, or erase strokes instead. initView
 * creates the list, adapter and starting width that initData then pushes into graffitiView, so
 * initView must run first. Picking a colour always turns erase mode off. The confirm button shows
 * a dialog and starts PicGraffitiSaveTask. The static accessors let the load task, the seek bar
 * listener and other helpers reach currentBitmap and paintWidth.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import czqf.zzbz.uwshd.R;

import flc.ast.BaseAc;
import flc.ast.adapter.TextAdapter;
import flc.ast.bean.TextBean;
import flc.ast.databinding.ActivityPicGraffitiBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class PicGraffitiActivity extends BaseAc<ActivityPicGraffitiBinding> {

    /**
     * Static, so the caller sets it before launching; it is decoded once, in initView.
     */
    public static String picGraffitiPath;
    private List<TextBean> mGraffitiBeanList;
    private Bitmap currentBitmap;
    private TextAdapter mPicGraffitiAdapter;
    private int tmpPos;
    /**
     * Brush width; it is 10 when getTextData hands it to graffitiView, and it changes only through
     * setPaintWidth.
     */
    private int paintWidth;
    /**
     * Erase-mode flag, mirrored into both graffitiView and the selected state of the erase button.
     */
    private boolean hasErase;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_graffiti;
    }

    @Override
    public void initData() {
        getTextData();
    }

    private void getTextData() {
        // Colours are #RRGGBB strings; Color.parseColor throws IllegalArgumentException on a
        // malformed one.
        mGraffitiBeanList.add(new TextBean("#FCB4B4"));
        mGraffitiBeanList.add(new TextBean("#000000"));
        mGraffitiBeanList.add(new TextBean("#E2E2E2"));
        mGraffitiBeanList.add(new TextBean("#A6EA84"));
        mGraffitiBeanList.add(new TextBean("#76C5FF"));
        mGraffitiBeanList.add(new TextBean("#6378DE"));
        mGraffitiBeanList.add(new TextBean("#956EFA"));
        mGraffitiBeanList.add(new TextBean("#AC8EAA"));
        // The first colour is applied and item 0 is marked selected, so the view, the list and
        // tmpPos 0 agree from the start.
        mDataBinding.graffitiView.setColor(Color.parseColor("#FCB4B4"));
        mDataBinding.graffitiView.setWidth(paintWidth);
        mGraffitiBeanList.get(0).setSelected(true);
        mPicGraffitiAdapter.setList(mGraffitiBeanList);
    }

    @Override
    public void initView() {
        mGraffitiBeanList = new ArrayList<>();
        tmpPos = 0;
        paintWidth = 10;
        hasErase = false;

        currentBitmap = ImageUtils.getBitmap(picGraffitiPath);
        RxUtil.create(new PicGraffitiLoadTask(this));

        mDataBinding.ivPicGraffitiBack.setOnClickListener(this);
        mDataBinding.ivPicGraffitiConfirm.setOnClickListener(this);
        mDataBinding.ivPicGraffitiErase.setOnClickListener(this);

        // The seek bar ranges from 0 to 20 and starts at 4. Its listener gets this activity and
        // can change the width only through setPaintWidth.
        mDataBinding.seekBarWidth.setMax(20);
        mDataBinding.seekBarWidth.setProgress(4);
        mDataBinding.seekBarWidth.setOnSeekBarChangeListener(new PicGraffitiBrushListener(this));

        mDataBinding.rvPicGraffiti.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mPicGraffitiAdapter = new TextAdapter();
        mDataBinding.rvPicGraffiti.setAdapter(mPicGraffitiAdapter);
        mPicGraffitiAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivPicGraffitiBack) {
            finish();
        } else if (v.getId() == R.id.ivPicGraffitiErase) {
            // Each tap flips the flag and pushes the new value to the view and the button, so two
            // taps return to drawing.
            hasErase = !hasErase;
            mDataBinding.graffitiView.setEraser(hasErase);
            mDataBinding.ivPicGraffitiErase.setSelected(hasErase);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivPicGraffitiConfirm) {
            showDialog(getString(R.string.save_loading));
            RxUtil.create(new PicGraffitiSaveTask(this));
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Example: with tmpPos 0 and a tap on item 5, item 0 is cleared, item 5 is set and tmpPos
        // becomes 5.
        mPicGraffitiAdapter.getItem(tmpPos).setSelected(false);
        mPicGraffitiAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        mPicGraffitiAdapter.notifyDataSetChanged();
        // Choosing a colour leaves erase mode, so the next stroke is drawn in that colour.
        if (hasErase) {
            hasErase = false;
            mDataBinding.graffitiView.setEraser(hasErase);
            mDataBinding.ivPicGraffitiErase.setSelected(hasErase);
        }
        mDataBinding.graffitiView.setColor(Color.parseColor(mPicGraffitiAdapter.getItem(position).getTextColor()));
    }

    public static Bitmap getCurrentBitmap(PicGraffitiActivity picGraffitiActivity) {
        return picGraffitiActivity.currentBitmap;
    }

    /**
     * Static accessors that give outside helpers access to the private width.
     */
    public static int getPaintWidth(PicGraffitiActivity picGraffitiActivity) {
        return picGraffitiActivity.paintWidth;
    }

    public static void setPaintWidth(PicGraffitiActivity picGraffitiActivity, int paintWidth) {
        picGraffitiActivity.paintWidth = paintWidth;
    }
}
