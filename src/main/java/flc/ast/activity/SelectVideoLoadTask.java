/*
 * Fetches media for the video picker in the background and drops entries whose file is missing. It
 * appends each kept entry's uri to the activity's path list. accept gives the filtered list to the
 * adapter and closes the dialog.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.FileUtils;
import com.stark.picselect.entity.SelectMediaEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import media.MediaLoader;

import stark.common.basic.utils.RxUtil;

public final class SelectVideoLoadTask implements RxUtil.Callback {
    public final SelectVideoActivity activity;

    public SelectVideoLoadTask(SelectVideoActivity selectVideoActivity) {
        this.activity = selectVideoActivity;
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        SelectVideoActivity selectVideoActivity = this.activity;
        SelectVideoActivity.getSelectVideoAdapter(selectVideoActivity).setList(list);
        selectVideoActivity.dismissDialog();
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        SelectVideoActivity selectVideoActivity = this.activity;
        ArrayList mediaList = MediaLoader.loadMedia(selectVideoActivity.mContext, 2);
        // Keep existing files and collect their uris; drop the rest
        for (int i = 0; i < mediaList.size(); i++) {
            if (FileUtils.isFileExists(((SelectMediaEntity) mediaList.get(i)).getPath())) {
                // Uris are appended in the order of the kept entries, from the background thread.
                SelectVideoActivity.getPathList(selectVideoActivity).add(((SelectMediaEntity) mediaList.get(i)).getUri());
            } else {
                mediaList.remove(i);
                // Decrementing i rechecks the element that shifted into slot i after the removal.
                i--;
            }
        }
        observableEmitter.onNext(mediaList);
    }
}
