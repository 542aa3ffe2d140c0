/*
 * Loads the image at PicProcessActivity.picProcessPath for the process screen. doBackground
 * decodes the file, has Glide resize it to half the screen size and blocks for the result. accept
 * records the bitmap as both the origin and the temporary bitmap, then shows it fit to screen.
 */
package flc.ast.activity;

import android.content.Context;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;

import flc.ast.databinding.ActivityPicProcessBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

import touchview.DisplayType;

public final class PicProcessLoadTask implements RxUtil.Callback {
    public final PicProcessActivity activity;

    public PicProcessLoadTask(PicProcessActivity picProcessActivity) {
        this.activity = picProcessActivity;
    }

    @Override
    public final void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        if (bitmap != null) {
            PicProcessActivity picProcessActivity = this.activity;
            // Both fields get the same Bitmap instance. The crop and render tasks later replace
            // only the temporary one, so the origin stays as loaded.
            PicProcessActivity.setOriginBitmap(picProcessActivity, bitmap);
            PicProcessActivity.setTmpBitmap(picProcessActivity, bitmap);
            ((ActivityPicProcessBinding) picProcessActivity.mDataBinding).imageView.setImageBitmap(bitmap);
            ((ActivityPicProcessBinding) picProcessActivity.mDataBinding).imageView.setDisplayType(DisplayType.FIT_TO_SCREEN);
        }
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        PicProcessActivity picProcessActivity = this.activity;
        // Half of each DensityUtil value with integer division, so 1080 by 2340 gives 540 by 1170.
        int width = DensityUtil.getWith(picProcessActivity.mContext) / 2;
        int height = DensityUtil.getHeight(picProcessActivity.mContext) / 2;
        try {
            // picProcessPath is static and must be set before this runs. ImageUtils.getBitmap
            // decodes the file, and that bitmap, not the path, is handed to Glide.
            observableEmitter.onNext((Bitmap) Glide.with((Context) picProcessActivity.mContext).asBitmap().load(ImageUtils.getBitmap(PicProcessActivity.picProcessPath)).submit(width, height).get());
        } catch (ExecutionException | InterruptedException e) {
            // Failure prints the trace and emits nothing.
            e.printStackTrace();
        }
    }
}
