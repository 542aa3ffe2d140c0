/*
 * Fetches media for the picture picker in the background and keeps only entries whose file exists.
 * accept then hands the filtered list to the activity's adapter and closes the dialog.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.FileUtils;
import com.stark.picselect.entity.SelectMediaEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import media.MediaLoader;

import stark.common.basic.utils.RxUtil;

public final class SelectPicLoadTask implements RxUtil.Callback {
    public final SelectPicActivity activity;

    public SelectPicLoadTask(SelectPicActivity selectPicActivity) {
        this.activity = selectPicActivity;
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        SelectPicActivity selectPicActivity = this.activity;
        SelectPicActivity.getSelectPicAdapter(selectPicActivity).setList(list);
        selectPicActivity.dismissDialog();
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // MediaLoader is called with 1 here; SelectVideoLoadTask passes 2.
        ArrayList mediaList = MediaLoader.loadMedia(this.activity.mContext, 1);
        // Drop entries whose file no longer exists
        for (int i = 0; i < mediaList.size(); i++) {
            if (!FileUtils.isFileExists(((SelectMediaEntity) mediaList.get(i)).getPath())) {
                mediaList.remove(i);
                // Stepping i back after remove keeps the loop from skipping the element that moved
                // into slot i. With A, B, C where A is missing, A is removed, B shifts to 0, and i
                // returns to 0 to check it.
                i--;
            }
        }
        observableEmitter.onNext(mediaList);
    }
}
