/*
 * Joins every picture path in the static longMosaicsList into one long bitmap on a background
 * thread, either top to bottom or side by side. The choice follows the vertical flag. doBackground
 * clears the activity's picTooLarge flag, builds the result by folding each rotated picture into
 * the running bitmap, and sets the flag again if memory runs out. accept closes the dialog and
 * reads that flag to show a toast. It then shows any result in the scale image view and stores it
 * as the long figure bitmap, which the save step reads.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.davemorrissey.labs.subscaleview.ImageSource;

import czqf.zzbz.uwshd.R;

import flc.ast.databinding.ActivityLongMosaicsBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class LongMosaicsCallback implements RxUtil.Callback {
    public final LongMosaicsActivity activity;

    /**
     * True joins through callPintu and false through callHorizontalPintu.
     */
    public final boolean vertical;

    public LongMosaicsCallback(LongMosaicsActivity longMosaicsActivity, boolean vertical) {
        this.activity = longMosaicsActivity;
        this.vertical = vertical;
    }

    @Override
    public final void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        LongMosaicsActivity longMosaicsActivity = activity;
        longMosaicsActivity.dismissDialog();
        // The too-large toast is checked before the null check, so it can appear together with a
        // result.
        if (LongMosaicsActivity.getPicTooLarge(longMosaicsActivity)) {
            ToastUtils.showShort(R.string.pic_is_too_large);
        }
        if (bitmap != null) {
            ((ActivityLongMosaicsBinding) longMosaicsActivity.mDataBinding).scaleImgView.setImage(ImageSource.bitmap(bitmap));
            LongMosaicsActivity.setLongFigureBitmap(longMosaicsActivity, bitmap);
        }
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        LongMosaicsActivity longMosaicsActivity = activity;
        // The flag is cleared at the start of each run, so an error from an earlier run does not
        // raise the toast again.
        LongMosaicsActivity.setPicTooLarge(longMosaicsActivity, false);
        Bitmap bitmap = null;
        try {
            // Each picture is decoded, rotated by its stored degree and joined to the previous result
            bitmap = BitmapFactory.decodeFile(LongMosaicsActivity.longMosaicsList.get(0));
            // The list must hold at least one path, because get(0) on an empty list throws and
            // only OutOfMemoryError is caught. The last argument, true, makes ImageUtils.rotate
            // recycle the decoded source, and rotation is about the picture's centre.
            bitmap = ImageUtils.rotate(bitmap,
                    ImageUtils.getRotateDegree(LongMosaicsActivity.longMosaicsList.get(0)), bitmap.getWidth() / 2,
                    bitmap.getHeight() / 2, true);
            // The loop starts at 1 because entry 0 seeds the result. A list of one path yields
            // that picture alone, and three paths take two joins.
            for (int i = 1; i < LongMosaicsActivity.longMosaicsList.size(); i++) {
                Bitmap decoded = BitmapFactory.decodeFile(LongMosaicsActivity.longMosaicsList.get(i));
                Bitmap rotated = ImageUtils.rotate(decoded,
                        ImageUtils.getRotateDegree(LongMosaicsActivity.longMosaicsList.get(i)),
                        decoded.getWidth() / 2, decoded.getHeight() / 2, true);
                if (vertical) {
                    bitmap = LongMosaicsActivity.callPintu(longMosaicsActivity, bitmap, rotated);
                } else {
                    bitmap = LongMosaicsActivity.callHorizontalPintu(longMosaicsActivity, bitmap, rotated);
                }
            }
        } catch (OutOfMemoryError e) {
            // bitmap still holds whatever was joined before the error, or null if the first decode
            // failed. That value is emitted as it is.
            LongMosaicsActivity.setPicTooLarge(longMosaicsActivity, true);
        }
        observableEmitter.onNext(bitmap);
    }
}
