/*
 * Saves the activity's long figure bitmap on a background thread. doBackground passes that bitmap
 * to h.Q and emits the value it returns. accept closes the loading dialog and shows the success
 * toast whatever value was emitted.
 */
package flc.ast.activity;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;

import czqf.zzbz.uwshd.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class SaveBitmapCallback implements RxUtil.Callback {
    public final LongMosaicsActivity activity;

    public SaveBitmapCallback(LongMosaicsActivity longMosaicsActivity) {
        this.activity = longMosaicsActivity;
    }

    @Override
    public final void accept(Object obj) {
        activity.dismissDialog();
        ToastUtils.showShort(R.string.save_success);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // The bitmap is the one that LongMosaicsCallback stored after a successful join.
        Bitmap bitmap = LongMosaicsActivity.getLongFigureBitmap(activity);
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        observableEmitter.onNext(com.blankj.utilcode.util.h.Q(bitmap));
    }
}
