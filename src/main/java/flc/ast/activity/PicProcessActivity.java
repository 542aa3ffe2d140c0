/*
 * Edits the current image with three tools: crop, 90-degree rotate and mirror. Each tool button
 * hides the menu row, shows the action row and sets type to 7, 8 or 9, and the start button then
 * runs the action for that type. initView starts PicProcessLoadTask. Apart from the rotate and
 * restore branches, tmpBitmap and mOriginBitmap are written only through the static setters. Crop
 * and mirror run PicProcessCropTask or PicProcessRenderTask behind a progress dialog, and the
 * confirm button starts PicProcessSaveTask.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.stark.imgedit.view.RotateImageView;

import czqf.zzbz.uwshd.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPicProcessBinding;

import touchview.DisplayType;

import stark.common.basic.utils.RxUtil;

public class PicProcessActivity extends BaseAc<ActivityPicProcessBinding> {

    /**
     * Static, so it is set before the activity starts; this class itself never reads it.
     */
    public static String picProcessPath;
    private Bitmap tmpBitmap;
    private Bitmap mOriginBitmap;
    /**
     * Stays 0 until a tool is chosen; with 0 the start button does nothing, since no switch case
     * matches.
     */
    private int type;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_process;
    }

    /**
     * Empty because all loading starts from initView.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        RxUtil.create(new PicProcessLoadTask(this));

        mDataBinding.ivPicProcessBack.setOnClickListener(this);
        mDataBinding.ivPicProcessConfirm.setOnClickListener(this);
        mDataBinding.ivPicProcessTailor.setOnClickListener(this);

        mDataBinding.ivPicProcessRotate.setOnClickListener(this);
        mDataBinding.ivPicProcessMirror.setOnClickListener(this);
        mDataBinding.tvPicProcessClose.setOnClickListener(this);

        mDataBinding.ivPicProcessRestoreOriginImage.setOnClickListener(this);
        mDataBinding.ivPicProcessStart.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivPicProcessBack) {
            finish();
        } else if (v.getId() == R.id.tvPicProcessClose) {
            // Closing returns to the menu and hides both overlays; type keeps its last value.
            mDataBinding.layoutMenu.setVisibility(View.VISIBLE);
            mDataBinding.layoutAction.setVisibility(View.GONE);
            mDataBinding.cropView.setVisibility(View.GONE);//裁剪
            mDataBinding.rotateView.setVisibility(View.GONE);//旋转镜像等
        } else if (v.getId() == R.id.ivPicProcessStart) {
            //执行当前模式的操作
            switch (type) {
                case 7:
                    applyCropImage();
                    break;
                // Passing false as the recycle flag keeps the source bitmap usable. This matters
                // because after a restore tmpBitmap and mOriginBitmap are the same object.
                case 8:
                    //旋转画布不需要保存，只是改变当前显示的Bitmap
                    tmpBitmap = ImageUtils.rotate(tmpBitmap, 90, 0, 0, false);
                    mDataBinding.imageView.setImageBitmap(tmpBitmap);
                    // Refit after each turn, because a 90-degree turn swaps width and height, for
                    // example 800x600 becomes 600x800.
                    mDataBinding.imageView.setDisplayType(DisplayType.FIT_TO_SCREEN);
                    break;
                case 9:
                    RotateImageView flipView = mDataBinding.rotateView;
                    // The xor flips h on each tap, so two taps bring it back; the view is redrawn
                    // and then handed to PicProcessRenderTask.
                    flipView.h ^= true;
                    flipView.i = false;
                    flipView.g = 0;
                    flipView.invalidate();
                    saveRotateImage();
                    break;
            }
        } else if (v.getId() == R.id.ivPicProcessTailor) {
            type = 7;
            mDataBinding.layoutMenu.setVisibility(View.GONE);
            mDataBinding.layoutAction.setVisibility(View.VISIBLE);
            mDataBinding.cropView.setVisibility(View.VISIBLE);

            mDataBinding.tvPicProcessClose.setText(R.string.tailor_name);
            mDataBinding.ivPicProcessStart.setImageResource(R.drawable.aakscj);

            // post defers the runnable until after the pending layout pass on the UI thread, so it
            // sees imageView at its laid-out size.
            mDataBinding.imageView.post(new PicProcessCropResetRunnable(this, 0));
        } else if (v.getId() == R.id.ivPicProcessRotate) {
            type = 8;
            mDataBinding.layoutMenu.setVisibility(View.GONE);
            mDataBinding.layoutAction.setVisibility(View.VISIBLE);

            mDataBinding.tvPicProcessClose.setText(R.string.rotate_name);
            mDataBinding.ivPicProcessStart.setImageResource(R.drawable.aaxz90);
        } else if (v.getId() == R.id.ivPicProcessMirror) {
            type = 9;
            mDataBinding.layoutMenu.setVisibility(View.GONE);
            mDataBinding.layoutAction.setVisibility(View.VISIBLE);

            mDataBinding.tvPicProcessClose.setText(R.string.mirror_name);
            mDataBinding.ivPicProcessStart.setImageResource(R.drawable.aajxms);
            // The overlay receives tmpBitmap and imageView.getBitmapRect(), and its fields are
            // reset before it is shown, so every entry into mirror mode starts from the same
            // values.
            mDataBinding.rotateView.a(tmpBitmap, mDataBinding.imageView.getBitmapRect());
            RotateImageView rotateView = mDataBinding.rotateView;
            rotateView.g = 0;
            rotateView.i = false;
            rotateView.h = false;
            rotateView.f = 1f;
            rotateView.invalidate();
            mDataBinding.rotateView.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.ivPicProcessRestoreOriginImage) {
            //还原至打开时的原图
            tmpBitmap = mOriginBitmap;
            // This assigns the reference rather than a copy, so both fields now point at one
            // bitmap.
            mDataBinding.imageView.setImageBitmap(tmpBitmap);
            mDataBinding.imageView.setDisplayType(DisplayType.FIT_TO_SCREEN);
            // Reposted with 1, where the crop tool posts 0, after the restored image is refit.
            mDataBinding.imageView.post(new PicProcessCropResetRunnable(this, 1));
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivPicProcessConfirm) {
            showDialog(getString(R.string.save_loading));
            RxUtil.create(new PicProcessSaveTask(this));
        }
    }

    private void saveRotateImage() {
        // Shows a dialog and hands the activity to PicProcessRenderTask.
        showDialog(getString(R.string.handling));
        RxUtil.create(new PicProcessRenderTask(this));
    }

    public void applyCropImage() {
        // Public, unlike saveRotateImage; it shows a dialog and starts PicProcessCropTask.
        showDialog(getString(R.string.handling));
        RxUtil.create(new PicProcessCropTask(this));
    }

    /**
     * Static accessors through which the tasks that are handed this activity read and replace its
     * bitmaps.
     */
    public static Bitmap getTmpBitmap(PicProcessActivity picProcessActivity) {
        return picProcessActivity.tmpBitmap;
    }

    public static void setTmpBitmap(PicProcessActivity picProcessActivity, Bitmap bitmap) {
        picProcessActivity.tmpBitmap = bitmap;
    }

    public static void setOriginBitmap(PicProcessActivity picProcessActivity, Bitmap bitmap) {
        picProcessActivity.mOriginBitmap = bitmap;
    }
}
