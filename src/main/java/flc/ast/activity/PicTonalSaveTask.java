/*
 * Background save step for the tonal screen. doBackground emits the result of h.Q on the
 * activity's adjust bitmap. accept receives it as a File, closes the dialog and shows the
 * save-success toast.
 */
package flc.ast.activity;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;

import czqf.zzbz.uwshd.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import stark.common.basic.utils.RxUtil;

public final class PicTonalSaveTask implements RxUtil.Callback {
    public final PicTonalActivity activity;

    public PicTonalSaveTask(PicTonalActivity picTonalActivity) {
        this.activity = picTonalActivity;
    }

    @Override
    public final void accept(Object obj) {
        File file = (File) obj;
        activity.dismissDialog();
        ToastUtils.showShort(R.string.save_success);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        PicTonalActivity picTonalActivity = this.activity;
        // This reads getAdjustBitmap, a separate accessor from the getTmpBitmap that
        // PicTonalLoadTask displays.
        Bitmap adjustBitmap = PicTonalActivity.getAdjustBitmap(picTonalActivity);
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
        observableEmitter.onNext(com.blankj.utilcode.util.h.Q(adjustBitmap));
    }
}
