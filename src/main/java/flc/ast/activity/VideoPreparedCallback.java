/*
 * Player callback that toggles an image view around video preparation: the view is shown when
 * preparation starts and hidden once the video is prepared.
 */
package flc.ast.activity;

import android.view.View;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public final class VideoPreparedCallback extends GSYSampleCallBack {
    public final ImageView imageView;

    public VideoPreparedCallback(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onPrepared(String str, Object... objArr) {
        // super is called first, so GSYSampleCallBack's own handling runs before the visibility
        // change.
        super.onPrepared(str, objArr);
        imageView.setVisibility(View.GONE);
    }

    @Override
    public final void onStartPrepared(String str, Object... objArr) {
        super.onStartPrepared(str, objArr);
        imageView.setVisibility(View.VISIBLE);
    }
}
