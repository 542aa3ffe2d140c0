package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the home screen's two entries (the edit fragment binds its own views).
 */
public class ActivityHomeBinding extends ViewDataBinding {
    public final TextView tvHomeLocalVideo;
    public final TextView tvHomeWallpaper;

    public ActivityHomeBinding(View _root, TextView tvHomeLocalVideo, TextView tvHomeWallpaper) {
        super(null, _root, 0);
        this.tvHomeLocalVideo = tvHomeLocalVideo;
        this.tvHomeWallpaper = tvHomeWallpaper;
    }
}
