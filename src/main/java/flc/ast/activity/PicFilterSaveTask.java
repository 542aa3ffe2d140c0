/*
 * Background save step for the filter screen. doBackground reads the activity's temporary bitmap
 * and emits the result of h.Q on it. accept receives that result as a File, closes the progress
 * dialog and shows the save-success toast.
 */
package flc.ast.activity;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;

import czqf.zzbz.uwshd.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import stark.common.basic.utils.RxUtil;

public final class PicFilterSaveTask implements RxUtil.Callback {
    public final PicFilterActivity activity;

    public PicFilterSaveTask(PicFilterActivity picFilterActivity) {
        this.activity = picFilterActivity;
    }

    @Override
    public final void accept(Object obj) {
        File file = (File) obj;
        activity.dismissDialog();
        ToastUtils.showShort(R.string.save_success);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        PicFilterActivity picFilterActivity = this.activity;
        // getTmpBitmap is a static accessor that takes the activity, so the bitmap used is
        // whatever the activity holds when the background step starts, not one captured when the
        // task was built.
        Bitmap tmpBitmap = PicFilterActivity.getTmpBitmap(picFilterActivity);
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
        observableEmitter.onNext(com.blankj.utilcode.util.h.Q(tmpBitmap));
    }
}
