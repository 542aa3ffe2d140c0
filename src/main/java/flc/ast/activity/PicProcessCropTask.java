/*
 * Crops the process screen's working bitmap to the crop view's frame. doBackground maps the
 * on-screen crop rect into bitmap pixels through the inverse of the image view's matrix and cuts
 * that region out. accept stores the piece as the new temporary bitmap, shows it fit to screen and
 * posts a reset of the crop frame to the new image bounds.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import flc.ast.databinding.ActivityPicProcessBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import matrix.Matrix3;

import stark.common.basic.utils.RxUtil;

import touchview.DisplayType;

public final class PicProcessCropTask implements RxUtil.Callback {
    public final PicProcessActivity activity;

    public PicProcessCropTask(PicProcessActivity picProcessActivity) {
        this.activity = picProcessActivity;
    }

    @Override
    public final void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        PicProcessActivity picProcessActivity = this.activity;
        // The dialog is dismissed before the null check, so it closes even when no bitmap came
        // back.
        picProcessActivity.dismissDialog();
        if (bitmap == null) {
            return;
        }
        PicProcessActivity.setTmpBitmap(picProcessActivity, bitmap);
        ((ActivityPicProcessBinding) picProcessActivity.mDataBinding).imageView.setImageBitmap(bitmap);
        ((ActivityPicProcessBinding) picProcessActivity.mDataBinding).imageView.setDisplayType(DisplayType.FIT_TO_SCREEN);
        ((ActivityPicProcessBinding) picProcessActivity.mDataBinding).imageView.post(new PicProcessCropResetRunnable(picProcessActivity, 0));
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        PicProcessActivity picProcessActivity = this.activity;
        RectF cropRect = ((ActivityPicProcessBinding) picProcessActivity.mDataBinding).cropView.getCropRect();
        Matrix imageViewMatrix = ((ActivityPicProcessBinding) picProcessActivity.mDataBinding).imageView.getImageViewMatrix();
        float[] viewValues = new float[9];
        imageViewMatrix.getValues(viewValues);
        // Map the crop rect from view coordinates into bitmap coordinates
        Matrix3 inverse = new Matrix3(viewValues).inverse();
        Matrix matrix = new Matrix();
        matrix.setValues(inverse.toArray());
        // mapRect writes the result back into cropRect. Example: a view matrix of scale 2 and
        // translation (100, 50) inverts to scale 0.5 and translation (-50, -25), so a screen rect
        // (100, 50, 300, 250) becomes (0, 0, 100, 100) in the bitmap.
        matrix.mapRect(cropRect);
        // Position and size are truncated to int. Bitmap.createBitmap throws
        // IllegalArgumentException if the region reaches outside the source bitmap or has zero
        // width or height.
        Bitmap croppedBitmap = Bitmap.createBitmap(PicProcessActivity.getTmpBitmap(picProcessActivity), (int) cropRect.left, (int) cropRect.top, (int) cropRect.width(), (int) cropRect.height());
        observableEmitter.onNext(croppedBitmap);
    }
}
