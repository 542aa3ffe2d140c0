/*
 * Loads the tonal screen's temporary bitmap in the background and shows it. doBackground has Glide
 * resize it to half the screen size and blocks for the result. accept shows the bitmap fit to
 * screen.
 */
package flc.ast.activity;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import flc.ast.databinding.ActivityPicTonalBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

import touchview.DisplayType;

public final class PicTonalLoadTask implements RxUtil.Callback {
    public final PicTonalActivity activity;

    public PicTonalLoadTask(PicTonalActivity picTonalActivity) {
        this.activity = picTonalActivity;
    }

    @Override
    public final void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        // A null emission leaves the image view unchanged.
        if (bitmap != null) {
            PicTonalActivity picTonalActivity = this.activity;
            ((ActivityPicTonalBinding) picTonalActivity.mDataBinding).imageView.setImageBitmap(bitmap);
            ((ActivityPicTonalBinding) picTonalActivity.mDataBinding).imageView.setDisplayType(DisplayType.FIT_TO_SCREEN);
        }
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        PicTonalActivity picTonalActivity = this.activity;
        // Half of each DensityUtil value with integer division, so 1080 by 2340 requests 540 by
        // 1170.
        int width = DensityUtil.getWith(picTonalActivity.mContext) / 2;
        int height = DensityUtil.getHeight(picTonalActivity.mContext) / 2;
        try {
            // get() blocks until Glide delivers, so this must stay off the UI thread.
            observableEmitter.onNext((Bitmap) Glide.with((Context) picTonalActivity.mContext).asBitmap().load(PicTonalActivity.getTmpBitmap(picTonalActivity)).submit(width, height).get());
        } catch (ExecutionException | InterruptedException e) {
            // On failure or interruption the trace is printed and nothing is emitted.
            e.printStackTrace();
        }
    }
}
