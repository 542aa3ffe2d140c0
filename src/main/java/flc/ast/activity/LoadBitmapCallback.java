/*
 * Decodes the activity's current bitmap through Glide on a background thread and shows it scaled
 * to fit the screen. doBackground blocks until Glide returns a bitmap at the target size and emits
 * it. accept sets it on the image view and switches that view to FIT_TO_SCREEN. A failed load only
 * prints the stack trace and emits nothing.
 */
package flc.ast.activity;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import flc.ast.databinding.ActivityPicFilterBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

import touchview.DisplayType;

public final class LoadBitmapCallback implements RxUtil.Callback {
    public final PicFilterActivity activity;

    public LoadBitmapCallback(PicFilterActivity picFilterActivity) {
        this.activity = picFilterActivity;
    }

    @Override
    public final void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        // A null bitmap leaves the view as it was.
        if (bitmap != null) {
            PicFilterActivity picFilterActivity = this.activity;
            ((ActivityPicFilterBinding) picFilterActivity.mDataBinding).ivPicFilterImage.setImageBitmap(bitmap);
            ((ActivityPicFilterBinding) picFilterActivity.mDataBinding).ivPicFilterImage.setDisplayType(DisplayType.FIT_TO_SCREEN);
        }
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        PicFilterActivity picFilterActivity = this.activity;
        // Loads the picture at half the screen size
        int width = DensityUtil.getWith(picFilterActivity.mContext) / 2;
        // On a 1080 x 2340 screen, for example, the target passed to submit is 540 x 1170.
        int height = DensityUtil.getHeight(picFilterActivity.mContext) / 2;
        try {
            // get() blocks this background thread until Glide finishes decoding. An
            // ExecutionException or InterruptedException is caught below, so no value is emitted.
            observableEmitter.onNext(Glide.with((Context) picFilterActivity.mContext).asBitmap()
                    .load(PicFilterActivity.getCurrentBitmap(picFilterActivity))
                    .submit(width, height).get());
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }
}
