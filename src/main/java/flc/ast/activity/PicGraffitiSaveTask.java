/*
 * Merges the user's graffiti layer into the current image and emits the result of h.Q on the
 * merged bitmap from a background thread. accept then closes the dialog and shows the save-success
 * toast. The layer is in view coordinates, so the image view's matrix is inverted, and its scale
 * and translation are applied to a canvas over a mutable copy of the image before the layer is
 * drawn.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.blankj.utilcode.util.ToastUtils;

import czqf.zzbz.uwshd.R;

import flc.ast.databinding.ActivityPicGraffitiBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import matrix.Matrix3;

import stark.common.basic.utils.RxUtil;

public final class PicGraffitiSaveTask implements RxUtil.Callback {
    public final PicGraffitiActivity activity;

    public PicGraffitiSaveTask(PicGraffitiActivity picGraffitiActivity) {
        this.activity = picGraffitiActivity;
    }

    @Override
    public final void accept(Object obj) {
        File file = (File) obj;
        activity.dismissDialog();
        ToastUtils.showShort(R.string.save_success);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        PicGraffitiActivity picGraffitiActivity = this.activity;
        Matrix imageViewMatrix = ((ActivityPicGraffitiBinding) picGraffitiActivity.mDataBinding).imageView.getImageViewMatrix();
        // The copy is made mutable because a Canvas can only draw into a mutable bitmap.
        Bitmap resultBitmap = Bitmap.createBitmap(PicGraffitiActivity.getCurrentBitmap(picGraffitiActivity)).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(resultBitmap);
        float[] viewValues = new float[9];
        imageViewMatrix.getValues(viewValues);
        // The inverted view matrix maps the drawing from view space onto the bitmap
        Matrix3 inverse = new Matrix3(viewValues).inverse();
        Matrix matrix = new Matrix();
        matrix.setValues(inverse.toArray());
        float[] values = new float[9];
        matrix.getValues(values);
        // Only the translation (indices 2 and 5) and scale (indices 0 and 4) of the inverse are
        // used, and the int casts truncate the translation. Example: a view matrix of scale 0.5
        // and translation (20, 40) inverts to scale 2 and translation (-40, -80).
        float rawTranslateX = values[2];
        int translateX = (int) rawTranslateX;
        float rawTranslateY = values[5];
        int translateY = (int) rawTranslateY;
        float scaleX = values[0];
        float scaleY = values[4];
        canvas.save();
        // Translate then scale composes to x' = scaleX * x + translateX, the same mapping as the
        // inverse. In the example, a layer pixel at view x 100 lands at bitmap x 2 * 100 - 40 =
        // 160.
        canvas.translate(translateX, translateY);
        canvas.scale(scaleX, scaleY);
        // With no paint bitmap, the copy is emitted with nothing drawn on it.
        if (((ActivityPicGraffitiBinding) picGraffitiActivity.mDataBinding).graffitiView.getPaintBit() != null) {
            float origin = 0.0f;
            canvas.drawBitmap(((ActivityPicGraffitiBinding) picGraffitiActivity.mDataBinding).graffitiView.getPaintBit(), origin, origin, null);
        }
        // restore drops the transform; the pixels already drawn stay in resultBitmap.
        canvas.restore();
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
        observableEmitter.onNext(com.blankj.utilcode.util.h.Q(resultBitmap));
    }
}
