/*
 * Lets the user pick a device picture for one of six tools, chosen by the static type. The caller
 * must set type before starting this screen, because initView and each tap read it. initData shows
 * a loading dialog and starts SelectPicLoadTask with this activity, which can reach the adapter
 * through getSelectPicAdapter. For the single-picture tools, a tap stores the path in that tool's
 * static field, opens the tool and closes the picker. For the long mosaic, taps build checkedList
 * and confirm hands a copy of it to LongMosaicsActivity.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import czqf.zzbz.uwshd.R;

import flc.ast.BaseAc;
import flc.ast.adapter.SelectPicAdapter;
import flc.ast.databinding.ActivitySelectPicBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

/**
 * Shows the device's pictures in a three-column grid and opens the tool named by type with the
 * picked picture. For the long mosaic, taps tick pictures and confirm opens it with them.
 */
public class SelectPicActivity extends BaseAc<ActivitySelectPicBinding> {
    public static final int TYPE_PROCESS = 1;
    public static final int TYPE_FILTER = 2;
    public static final int TYPE_STICKER = 3;
    public static final int TYPE_LONG_MOSAICS = 4;
    public static final int TYPE_GRAFFITI = 5;
    public static final int TYPE_TONAL = 6;

    /**
     * The tool the picture is picked for; set by the caller before start.
     */
    public static int type;
    private SelectPicAdapter mSelectPicAdapter;

    public static SelectPicAdapter getSelectPicAdapter(SelectPicActivity activity) {
        return activity.mSelectPicAdapter;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_select_pic;
    }

    @Override
    public void initView() {
        mDataBinding.ivSelectPicBack.setOnClickListener(this);
        mDataBinding.ivSelectPicConfirm.setOnClickListener(this);
        // Confirm only matters when several pictures are picked, so the other tools show no
        // confirm button.
        mDataBinding.ivSelectPicConfirm.setVisibility(type == TYPE_LONG_MOSAICS ? View.VISIBLE : View.GONE);
        mDataBinding.rvSelectPic.setLayoutManager(new GridLayoutManager(mContext, 3));
        mSelectPicAdapter = new SelectPicAdapter();
        mDataBinding.rvSelectPic.setAdapter(mSelectPicAdapter);
        mSelectPicAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        showDialog(getString(R.string.get_pic_loading));
        RxUtil.create(new SelectPicLoadTask(this));
    }

    @Override
    public void onClick(View v) {
        // Back finishes directly; any other click, here only confirm, goes through BaseAc to
        // onClickCallback.
        if (v.getId() == R.id.ivSelectPicBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivSelectPicConfirm) {
            List<String> checkedList = mSelectPicAdapter.checkedList;
            if (checkedList.isEmpty()) {
                ToastUtils.showShort(R.string.select_pic_tips);
                return;
            }
            // This is a copy, so the next screen's list doesn't follow later changes to the
            // adapter's list.
            LongMosaicsActivity.longMosaicsList = new ArrayList<>(checkedList);
            startActivity(LongMosaicsActivity.class);
            finish();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        String path = mSelectPicAdapter.getItem(position).getPath();
        switch (type) {
            case TYPE_LONG_MOSAICS:
                // A tap ticks or unticks; the other ticks' numbers may change, so all are redrawn.
                if (!mSelectPicAdapter.checkedList.remove(path)) {
                    mSelectPicAdapter.checkedList.add(path);
                }
                mSelectPicAdapter.notifyDataSetChanged();
                // Returns before finish so the picker stays open for more ticks.
                return;
            case TYPE_PROCESS:
                PicProcessActivity.picProcessPath = path;
                startActivity(PicProcessActivity.class);
                break;
            case TYPE_FILTER:
                PicFilterActivity.picFilterPath = path;
                startActivity(PicFilterActivity.class);
                break;
            case TYPE_STICKER:
                PicStickerActivity.picStickerPath = path;
                startActivity(PicStickerActivity.class);
                break;
            case TYPE_GRAFFITI:
                PicGraffitiActivity.picGraffitiPath = path;
                startActivity(PicGraffitiActivity.class);
                break;
            // TYPE_TONAL and any value not matched above open the tone screen.
            default:
                PicTonalActivity.picTonalPath = path;
                startActivity(PicTonalActivity.class);
                break;
        }
        // The picker closes once a tool is open, so going back from the tool returns to the screen
        // beneath the picker.
        finish();
    }
}
