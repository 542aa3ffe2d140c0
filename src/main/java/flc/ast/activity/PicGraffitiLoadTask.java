/*
 * Loads the graffiti screen's current image on a background thread and shows it. doBackground asks
 * Glide for a bitmap sized to half the screen and blocks until it is ready. accept then puts the
 * bitmap in the image view with fit-to-screen display.
 */
package flc.ast.activity;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import flc.ast.databinding.ActivityPicGraffitiBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

import touchview.DisplayType;

public final class PicGraffitiLoadTask implements RxUtil.Callback {
    public final PicGraffitiActivity activity;

    public PicGraffitiLoadTask(PicGraffitiActivity picGraffitiActivity) {
        this.activity = picGraffitiActivity;
    }

    @Override
    public final void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        // A null emission leaves the image view as it was.
        if (bitmap != null) {
            PicGraffitiActivity picGraffitiActivity = this.activity;
            ((ActivityPicGraffitiBinding) picGraffitiActivity.mDataBinding).imageView.setImageBitmap(bitmap);
            ((ActivityPicGraffitiBinding) picGraffitiActivity.mDataBinding).imageView.setDisplayType(DisplayType.FIT_TO_SCREEN);
        }
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        PicGraffitiActivity picGraffitiActivity = this.activity;
        // The target is half of what DensityUtil.getWith and getHeight return, using integer
        // division, so 1080 and 2340 give a request of 540 by 1170.
        int width = DensityUtil.getWith(picGraffitiActivity.mContext) / 2;
        int height = DensityUtil.getHeight(picGraffitiActivity.mContext) / 2;
        try {
            // submit(...).get() blocks the calling thread until Glide finishes, which is why this
            // runs in doBackground.
            observableEmitter.onNext((Bitmap) Glide.with((Context) picGraffitiActivity.mContext).asBitmap().load(PicGraffitiActivity.getCurrentBitmap(picGraffitiActivity)).submit(width, height).get());
        } catch (ExecutionException | InterruptedException e) {
            // On failure or interruption the trace is printed and nothing is emitted, so accept
            // gets no bitmap for this load.
            e.printStackTrace();
        }
    }
}
