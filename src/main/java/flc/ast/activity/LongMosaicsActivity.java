/*
 * Activity that joins pictures into one long image, either stacked top to bottom or placed side by
 * side. Each tap on the style button flips the direction and hands the rebuild to
 * LongMosaicsCallback on RxUtil behind a loading dialog. The confirm button hands saving to
 * SaveBitmapCallback. The static accessors give those callbacks access to the private stitching
 * methods, the built bitmap and the too-large flag.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;

import czqf.zzbz.uwshd.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityLongMosaicsBinding;

import java.util.List;

import stark.common.basic.utils.RxUtil;

public class LongMosaicsActivity extends BaseAc<ActivityLongMosaicsBinding> {
    public static List<String> longMosaicsList;

    private Bitmap mLongFigureBitmap;
    /**
     * hasVertical is flipped by the style button. isPicTooLarge changes here only through
     * setPicTooLarge, after initView clears it.
     */
    private boolean hasVertical, isPicTooLarge;

    /**
     * Static bridges let other classes call the private stitching methods on a given activity.
     */
    public static Bitmap callPintu(LongMosaicsActivity activity, Bitmap bitmap, Bitmap bitmap2) {
        return activity.pintu(bitmap, bitmap2);
    }

    public static Bitmap callHorizontalPintu(LongMosaicsActivity activity, Bitmap bitmap, Bitmap bitmap2) {
        return activity.horizontalPintu(bitmap, bitmap2);
    }

    public static Bitmap getLongFigureBitmap(LongMosaicsActivity activity) {
        return activity.mLongFigureBitmap;
    }

    public static boolean getPicTooLarge(LongMosaicsActivity activity) {
        return activity.isPicTooLarge;
    }

    public static void setLongFigureBitmap(LongMosaicsActivity activity, Bitmap bitmap) {
        activity.mLongFigureBitmap = bitmap;
    }

    public static void setPicTooLarge(LongMosaicsActivity activity, boolean isPicTooLarge) {
        activity.isPicTooLarge = isPicTooLarge;
    }

    /**
     * Shows the loading dialog first, then passes the direction flag to the callback. Nothing here
     * dismisses the dialog.
     */
    private void getLongFigureImage(boolean z) {
        showDialog(getString(R.string.pic_handling_loading));
        RxUtil.create(new LongMosaicsCallback(this, z));
    }

    /**
     * The simulated style click runs the first build on open. Since the click toggles hasVertical,
     * the first build is vertical when the flag starts false.
     */
    @Override
    public void initData() {
        ((ActivityLongMosaicsBinding) this.mDataBinding).ivLongMosaicsStyle.performClick();
    }

    @Override
    public void initView() {
        this.hasVertical = false;
        this.isPicTooLarge = false;
        ((ActivityLongMosaicsBinding) this.mDataBinding).ivLongMosaicsBack.setOnClickListener(this);
        ((ActivityLongMosaicsBinding) this.mDataBinding).ivLongMosaicsConfirm.setOnClickListener(this);
        ((ActivityLongMosaicsBinding) this.mDataBinding).ivLongMosaicsStyle.setOnClickListener(this);
    }

    // Joins two bitmaps side by side, scaling the second one to the first one's height (at most 1024)
    private Bitmap horizontalPintu(Bitmap bitmap, Bitmap bitmap2) {
        int height = bitmap.getHeight();
        if (height > 1024) {
            // Example: a 3000x2048 first image is scaled to 3000*1024/2048 = 1500 wide by 1024
            // high. Integer division truncates the width.
            bitmap = ImageUtils.scale(bitmap, (bitmap.getWidth() * 1024) / bitmap.getHeight(), 1024);
            height = 1024;
        }
        if (bitmap2.getHeight() != height) {
            // Example: with height 1024, a 800x400 second image becomes 800*1024/400 = 2048 wide,
            // so the canvas is 1500+2048 wide.
            int width = (bitmap2.getWidth() * height) / bitmap2.getHeight();
            Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth() + width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            Bitmap scaled = ImageUtils.scale(bitmap2, width, height);
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, (Paint) null);
            // The scaled second image is drawn starting at the first image's right edge.
            canvas.drawBitmap(scaled, bitmap.getWidth(), 0.0f, (Paint) null);
            return createBitmap;
        }
        // Heights already match, so the second image is drawn unscaled beside the first.
        int width2 = bitmap.getWidth();
        Bitmap createBitmap2 = Bitmap.createBitmap(bitmap2.getWidth() + width2, height, Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(createBitmap2);
        canvas2.drawBitmap(bitmap, 0.0f, 0.0f, (Paint) null);
        canvas2.drawBitmap(bitmap2, bitmap.getWidth(), 0.0f, (Paint) null);
        return createBitmap2;
    }

    /**
     * Stacks the second bitmap under the first. The width is capped at 1024, and the second image
     * is scaled to that width with its aspect ratio kept.
     */
    private Bitmap pintu(Bitmap bitmap, Bitmap bitmap2) {
        int width = bitmap.getWidth();
        if (width > 1024) {
            // Example: a 2048x3000 first image becomes 1024 wide by 3000*1024/2048 = 1500 high.
            bitmap = ImageUtils.scale(bitmap, 1024, (bitmap.getHeight() * 1024) / bitmap.getWidth());
            width = 1024;
        }
        if (bitmap2.getWidth() != width) {
            // Example: at width 1024, a 512x256 second image becomes 256*1024/512 = 512 high,
            // giving a canvas 1500+512 high.
            int height2 = (bitmap2.getHeight() * width) / bitmap2.getWidth();
            Bitmap createBitmap = Bitmap.createBitmap(width, bitmap.getHeight() + height2, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            Bitmap scaled = ImageUtils.scale(bitmap2, width, height2);
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, (Paint) null);
            canvas.drawBitmap(scaled, 0.0f, bitmap.getHeight(), (Paint) null);
            return createBitmap;
        }
        int height = bitmap.getHeight();
        // Widths already match, so the second image is drawn unscaled below the first.
        Bitmap createBitmap2 = Bitmap.createBitmap(width, bitmap2.getHeight() + height, Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(createBitmap2);
        canvas2.drawBitmap(bitmap, 0.0f, 0.0f, (Paint) null);
        canvas2.drawBitmap(bitmap2, 0.0f, bitmap.getHeight(), (Paint) null);
        return createBitmap2;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivLongMosaicsBack) {
            finish();
        } else if (view.getId() == R.id.ivLongMosaicsStyle) {
            // Every tap rebuilds the whole image in the new direction and marks the button as
            // selected while vertical.
            this.hasVertical = !this.hasVertical;
            ((ActivityLongMosaicsBinding) this.mDataBinding).ivLongMosaicsStyle.setSelected(this.hasVertical);
            getLongFigureImage(this.hasVertical);
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onClickCallback(View view) {
        // Only the confirm button starts a save; any other view reaching this callback is ignored.
        if (view.getId() != R.id.ivLongMosaicsConfirm) {
            return;
        }
        showDialog(getString(R.string.save_loading));
        RxUtil.create(new SaveBitmapCallback(this));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_long_mosaics;
    }
}
