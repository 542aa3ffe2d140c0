/*
 * Background save step for the process screen. doBackground emits the result of h.Q on the
 * activity's temporary bitmap. accept receives it as a File, closes the dialog and shows the
 * save-success toast.
 */
package flc.ast.activity;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;

import czqf.zzbz.uwshd.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import stark.common.basic.utils.RxUtil;

public final class PicProcessSaveTask implements RxUtil.Callback {
    public final PicProcessActivity activity;

    public PicProcessSaveTask(PicProcessActivity picProcessActivity) {
        this.activity = picProcessActivity;
    }

    @Override
    public final void accept(Object obj) {
        File file = (File) obj;
        activity.dismissDialog();
        ToastUtils.showShort(R.string.save_success);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        PicProcessActivity picProcessActivity = this.activity;
        // The temporary bitmap holds the latest crop or render result, since those tasks call
        // setTmpBitmap.
        Bitmap tmpBitmap = PicProcessActivity.getTmpBitmap(picProcessActivity);
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
        observableEmitter.onNext(com.blankj.utilcode.util.h.Q(tmpBitmap));
    }
}
