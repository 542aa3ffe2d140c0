/*
 * Adjusts a picture's brightness, contrast or saturation with seek bars and saves the adjusted
 * copy. The picture at the static picTonalPath is loaded into tmpBitmap before PicTonalLoadTask is
 * created with this activity. Each seek bar change redraws tmpBitmap through a ColorMatrix into a
 * new adjustBitmap and shows it. The tabs only choose which seek bar panel is visible. Confirm
 * hands the activity to PicTonalSaveTask, and it refuses until some slider has moved.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;

import czqf.zzbz.uwshd.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPicTonalBinding;

import stark.common.basic.utils.RxUtil;

public class PicTonalActivity extends BaseAc<ActivityPicTonalBinding> implements SeekBar.OnSeekBarChangeListener {


    /**
     * The caller sets this before starting the activity, and initView reads it.
     */
    public static String picTonalPath;
    /**
     * Null until the first seek bar change. Each change replaces it with a new bitmap holding only
     * that one adjustment.
     */
    private Bitmap adjustBitmap;
    /**
     * The loaded picture. It is never drawn on, so every adjustment starts from the same source.
     */
    private Bitmap tmpBitmap;

    // Accessors for the background tasks of this activity
    public static Bitmap getAdjustBitmap(PicTonalActivity activity) {
        return activity.adjustBitmap;
    }

    public static Bitmap getTmpBitmap(PicTonalActivity activity) {
        return activity.tmpBitmap;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_tonal;
    }

    @Override
    public void initView() {
        tmpBitmap = ImageUtils.getBitmap(picTonalPath);
        RxUtil.create(new PicTonalLoadTask(this));
        mDataBinding.ivPicTonalBack.setOnClickListener(this);
        mDataBinding.ivPicTonalConfirm.setOnClickListener(this);
        mDataBinding.tvTintBrightness.setOnClickListener(this);
        mDataBinding.tvTintContrast.setOnClickListener(this);
        mDataBinding.tvTintSaturation.setOnClickListener(this);
        mDataBinding.sbBrightness.setOnSeekBarChangeListener(this);
        mDataBinding.sbContrast.setOnSeekBarChangeListener(this);
        mDataBinding.sbSaturation.setOnSeekBarChangeListener(this);
    }

    @Override
    public void initData() {
        // Clicking the brightness tab in code makes it the starting tab, with its panel shown.
        mDataBinding.tvTintBrightness.performClick();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivPicTonalBack) {
            finish();
        } else if (id == R.id.tvTintBrightness) {
            // initControl deselects all three tabs and hides all three panels, so exactly one pair
            // is active after each tab click.
            initControl();
            mDataBinding.tvTintBrightness.setSelected(true);
            mDataBinding.llBrightness.setVisibility(View.VISIBLE);
        } else if (id == R.id.tvTintContrast) {
            initControl();
            mDataBinding.tvTintContrast.setSelected(true);
            mDataBinding.llContrast.setVisibility(View.VISIBLE);
        } else if (id == R.id.tvTintSaturation) {
            initControl();
            mDataBinding.tvTintSaturation.setSelected(true);
            mDataBinding.llSaturation.setVisibility(View.VISIBLE);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivPicTonalConfirm) {
            // Saving needs an adjusted bitmap, so moving no slider gives a tip instead.
            if (adjustBitmap == null) {
                ToastUtils.showShort(R.string.pic_tonal_tips);
                return;
            }
            showDialog(getString(R.string.save_loading));
            RxUtil.create(new PicTonalSaveTask(this));
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // A fresh copy of tmpBitmap on every change keeps adjustments from stacking. For example,
        // moving contrast after brightness discards the brightness change.
        adjustBitmap = Bitmap.createBitmap(tmpBitmap.copy(Bitmap.Config.ARGB_8888, true));
        ColorMatrix cm = new ColorMatrix();
        // A seek bar with another id leaves cm as the identity matrix, so the copy is shown
        // unchanged.
        switch (seekBar.getId()) {
            case R.id.sbBrightness:
                // The offset is added to red, green and blue. Progress 127 gives 0, so nothing
                // changes, while 255 gives +128 and 0 gives -127.
                int f = progress - 127;
                cm.set(new float[]{
                        1, 0, 0, 0, f,
                        0, 1, 0, 0, f,
                        0, 0, 1, 0, f,
                        0, 0, 0, 1, 0});
                break;
            case R.id.sbContrast:
                // The scale factor multiplies red, green and blue. Progress 64 gives 1.0, so
                // nothing changes, while 0 gives 0.5 and 192 gives 2.0.
                float f1 = (float) ((progress + 64) / 128.0);
                cm.set(new float[]{
                        f1, 0, 0, 0, 0,
                        0, f1, 0, 0, 0,
                        0, 0, f1, 0, 0,
                        0, 0, 0, 1, 0});
                break;
            case R.id.sbSaturation:
                // Progress 100 gives saturation 1, the original colours, and 0 gives greyscale.
                cm.setSaturation((float) (progress / 100.0));
                break;
        }
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        Canvas canvas = new Canvas(adjustBitmap);
        // The unmodified tmpBitmap is drawn through the filter onto the copy, so the view shows
        // the source with a single adjustment applied.
        canvas.drawBitmap(tmpBitmap, 0, 0, paint);
        mDataBinding.imageView.setImageBitmap(adjustBitmap);
    }

    private void initControl() {
        mDataBinding.tvTintBrightness.setSelected(false);
        mDataBinding.tvTintContrast.setSelected(false);
        mDataBinding.tvTintSaturation.setSelected(false);

        mDataBinding.llBrightness.setVisibility(View.GONE);
        mDataBinding.llContrast.setVisibility(View.GONE);
        mDataBinding.llSaturation.setVisibility(View.GONE);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
