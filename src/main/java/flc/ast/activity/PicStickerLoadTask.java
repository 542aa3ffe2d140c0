/*
 * Loads the sticker screen's current image in the background and shows it. doBackground has Glide
 * produce a bitmap at half the screen size and blocks until it is ready. accept shows the bitmap
 * fit to screen in the image view.
 */
package flc.ast.activity;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import flc.ast.databinding.ActivityPicStickerBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

import touchview.DisplayType;

public final class PicStickerLoadTask implements RxUtil.Callback {
    public final PicStickerActivity activity;

    public PicStickerLoadTask(PicStickerActivity picStickerActivity) {
        this.activity = picStickerActivity;
    }

    @Override
    public final void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        // A null emission leaves the image view unchanged.
        if (bitmap != null) {
            PicStickerActivity picStickerActivity = this.activity;
            ((ActivityPicStickerBinding) picStickerActivity.mDataBinding).imageView.setImageBitmap(bitmap);
            ((ActivityPicStickerBinding) picStickerActivity.mDataBinding).imageView.setDisplayType(DisplayType.FIT_TO_SCREEN);
        }
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        PicStickerActivity picStickerActivity = this.activity;
        // Half of each DensityUtil value with integer division, so 1080 by 2340 requests 540 by
        // 1170.
        int width = DensityUtil.getWith(picStickerActivity.mContext) / 2;
        int height = DensityUtil.getHeight(picStickerActivity.mContext) / 2;
        try {
            // get() blocks until Glide delivers, so this must stay off the UI thread.
            observableEmitter.onNext((Bitmap) Glide.with((Context) picStickerActivity.mContext).asBitmap().load(PicStickerActivity.getCurrentBitmap(picStickerActivity)).submit(width, height).get());
        } catch (ExecutionException | InterruptedException e) {
            // On failure or interruption the trace is printed and nothing is emitted.
            e.printStackTrace();
        }
    }
}
