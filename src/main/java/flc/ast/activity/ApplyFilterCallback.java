/*
 * Runs a filter over the activity's current bitmap on a background thread and shows the result.
 * doBackground copies the current bitmap, passes the copy and the stored level to
 * PhotoProcessing.a, and emits the copy. accept closes the loading dialog, stores the result as
 * the activity's tmp bitmap and puts that bitmap in the image view.
 */
package flc.ast.activity;

import android.graphics.Bitmap;

import com.stark.imgedit.fliter.PhotoProcessing;

import flc.ast.databinding.ActivityPicFilterBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class ApplyFilterCallback implements RxUtil.Callback {
    public final PicFilterActivity activity;
    /**
     * The filter level chosen by the caller. It is passed unchanged to PhotoProcessing.a.
     */
    public final int level;

    public ApplyFilterCallback(PicFilterActivity picFilterActivity, int i) {
        this.activity = picFilterActivity;
        this.level = i;
    }

    @Override
    public final void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        PicFilterActivity picFilterActivity = this.activity;
        picFilterActivity.dismissDialog();
        // On a null result the dialog is still closed, but the tmp bitmap and the image view keep
        // their previous content.
        if (bitmap == null) {
            return;
        }
        PicFilterActivity.setTmpBitmap(picFilterActivity, bitmap);
        ((ActivityPicFilterBinding) picFilterActivity.mDataBinding).ivPicFilterImage.setImageBitmap(PicFilterActivity.getTmpBitmap(picFilterActivity));
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // The filter runs on an ARGB_8888 copy, so the pixels of the activity's current bitmap are
        // not changed by it.
        Bitmap bitmap = Bitmap.createBitmap(PicFilterActivity.getCurrentBitmap(activity).copy(Bitmap.Config.ARGB_8888, true));
        PhotoProcessing.a(bitmap, level);
        observableEmitter.onNext(bitmap);
    }
}
