/*
 * Bakes the rotate view's rotation and scale into a new bitmap for the process screen.
 * doBackground sizes the output to the rotate view's new image rect, centers the temporary bitmap
 * in it, and draws it with the view's scale and rotation about the output's center. accept then
 * stores the result as the temporary bitmap and shows it fit to screen.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import flc.ast.databinding.ActivityPicProcessBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

import touchview.DisplayType;

public final class PicProcessRenderTask implements RxUtil.Callback {
    public final PicProcessActivity activity;

    public PicProcessRenderTask(PicProcessActivity picProcessActivity) {
        this.activity = picProcessActivity;
    }

    @Override
    public final void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        PicProcessActivity picProcessActivity = this.activity;
        // The dialog closes before the null check, so a null result still ends the wait.
        picProcessActivity.dismissDialog();
        if (bitmap == null) {
            return;
        }
        PicProcessActivity.setTmpBitmap(picProcessActivity, bitmap);
        ((ActivityPicProcessBinding) picProcessActivity.mDataBinding).imageView.setImageBitmap(bitmap);
        ((ActivityPicProcessBinding) picProcessActivity.mDataBinding).imageView.setDisplayType(DisplayType.FIT_TO_SCREEN);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        PicProcessActivity picProcessActivity = this.activity;
        RectF imageNewRect = ((ActivityPicProcessBinding) picProcessActivity.mDataBinding).rotateView.getImageNewRect();
        Bitmap tmpBitmap = PicProcessActivity.getTmpBitmap(picProcessActivity);
        // Output size is getImageNewRect truncated to int; the source keeps its own pixel size
        // inside it.
        Bitmap resultBitmap = Bitmap.createBitmap((int) imageNewRect.width(), (int) imageNewRect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        // The >> 1 shift halves with integer division, so an odd width of 201 gives 100 and the
        // image sits half a pixel off center.
        int halfWidth = tmpBitmap.getWidth() >> 1;
        int halfHeight = tmpBitmap.getHeight() >> 1;
        // Center the source bitmap inside the new rect
        float left = (imageNewRect.width() / ((float) 2)) - halfWidth;
        float top = (imageNewRect.height() / ((float) 2)) - halfHeight;
        // Example: a 200 by 100 bitmap in a 300 by 300 rect gives left 150 - 100 = 50 and top 150
        // - 50 = 100, so the destination is (50, 100, 250, 200).
        RectF dstRect = new RectF(left, top, ((float) tmpBitmap.getWidth()) + left, ((float) tmpBitmap.getHeight()) + top);
        canvas.save();
        // Because scale is set before rotate, the canvas rotates the drawn bitmap first and then
        // scales it, both about the output center, (150, 150) in the example.
        canvas.scale(((ActivityPicProcessBinding) picProcessActivity.mDataBinding).rotateView.getScaleX(), ((ActivityPicProcessBinding) picProcessActivity.mDataBinding).rotateView.getScaleY(), imageNewRect.width() / ((float) 2), imageNewRect.height() / ((float) 2));
        canvas.rotate(((ActivityPicProcessBinding) picProcessActivity.mDataBinding).rotateView.getRotateAngle(), imageNewRect.width() / ((float) 2), imageNewRect.height() / ((float) 2));
        canvas.drawBitmap(tmpBitmap, new Rect(0, 0, tmpBitmap.getWidth(), tmpBitmap.getHeight()), dstRect, null);
        canvas.restore();
        observableEmitter.onNext(resultBitmap);
    }
}
