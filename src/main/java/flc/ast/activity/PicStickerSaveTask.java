/*
 * Flattens the placed stickers onto the current image and emits the result of h.Q on it from a
 * background thread. Each sticker's matrix is in view coordinates, so it is combined with the
 * inverse of the image view's matrix before the sticker is drawn onto a mutable copy of the image.
 * accept closes the dialog, clears stickerView.k, redraws the sticker view and shows the toast.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.imgedit.view.StickerView;

import czqf.zzbz.uwshd.R;

import flc.ast.databinding.ActivityPicStickerBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.LinkedHashMap;

import matrix.Matrix3;

import stark.common.basic.utils.RxUtil;

import sticker.StickerItem;

public final class PicStickerSaveTask implements RxUtil.Callback {
    public final PicStickerActivity activity;

    public PicStickerSaveTask(PicStickerActivity picStickerActivity) {
        this.activity = picStickerActivity;
    }

    @Override
    public final void accept(Object obj) {
        File file = (File) obj;
        PicStickerActivity picStickerActivity = this.activity;
        picStickerActivity.dismissDialog();
        StickerView stickerView = ((ActivityPicStickerBinding) picStickerActivity.mDataBinding).stickerView;
        stickerView.k.clear();
        // invalidate makes the sticker view redraw after k is cleared.
        stickerView.invalidate();
        ToastUtils.showShort(R.string.save_success);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        PicStickerActivity picStickerActivity = this.activity;
        Matrix imageViewMatrix = ((ActivityPicStickerBinding) picStickerActivity.mDataBinding).imageView.getImageViewMatrix();
        // A mutable ARGB_8888 copy is needed so the Canvas can draw stickers into it.
        Bitmap resultBitmap = Bitmap.createBitmap(PicStickerActivity.getCurrentBitmap(picStickerActivity)).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(resultBitmap);
        float[] viewValues = new float[9];
        imageViewMatrix.getValues(viewValues);
        // The inverted view matrix maps each sticker from view space onto the bitmap
        Matrix3 inverse = new Matrix3(viewValues).inverse();
        Matrix matrix = new Matrix();
        matrix.setValues(inverse.toArray());
        LinkedHashMap<Integer, StickerItem> bank = ((ActivityPicStickerBinding) picStickerActivity.mDataBinding).stickerView.getBank();
        // LinkedHashMap iterates in insertion order, so stickers are drawn in the bank's order and
        // later ones cover earlier ones.
        for (Integer key : bank.keySet()) {
            StickerItem item = bank.get(key);
            // postConcat works on a copy, so the stickers on screen keep their own matrices.
            Matrix stickerMatrix = new Matrix(item.matrix);
            // postConcat applies the inverse after the sticker's own transform, taking points from
            // sticker space to view space and then to bitmap pixels. With a view scale of 0.5, the
            // inverse doubles sizes, so a sticker 100 px wide on screen covers 200 bitmap pixels.
            stickerMatrix.postConcat(matrix);
            canvas.drawBitmap(item.bitmap, stickerMatrix, null);
        }
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
        observableEmitter.onNext(com.blankj.utilcode.util.h.Q(resultBitmap));
    }
}
