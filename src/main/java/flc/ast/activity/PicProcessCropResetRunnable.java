/*
 * Runnable for the UI thread that snaps the crop view's rectangle to the image view's current
 * bitmap rectangle, so the crop frame covers the whole displayed image.
 */
package flc.ast.activity;

import android.graphics.RectF;

import flc.ast.databinding.ActivityPicProcessBinding;

public final class PicProcessCropResetRunnable implements Runnable {
    /**
     * Selects the switch case in run. The 0 case and the default make the same two calls, so every
     * value resets the crop rect the same way.
     */
    public final int mode;
    public final PicProcessActivity activity;

    public PicProcessCropResetRunnable(PicProcessActivity picProcessActivity, int i) {
        this.mode = i;
        this.activity = picProcessActivity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                PicProcessActivity picProcessActivity = this.activity;
                // The bitmap rect is read when run executes, not when the runnable is built, so it
                // reflects the image as laid out at that moment.
                RectF bitmapRect = ((ActivityPicProcessBinding) picProcessActivity.mDataBinding).imageView.getBitmapRect();
                ((ActivityPicProcessBinding) picProcessActivity.mDataBinding).cropView.setCropRect(bitmapRect);
                return;
            default:
                PicProcessActivity picProcessActivity2 = this.activity;
                RectF bitmapRect2 = ((ActivityPicProcessBinding) picProcessActivity2.mDataBinding).imageView.getBitmapRect();
                ((ActivityPicProcessBinding) picProcessActivity2.mDataBinding).cropView.setCropRect(bitmapRect2);
                return;
        }
    }
}
