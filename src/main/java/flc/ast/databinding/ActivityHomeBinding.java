package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the home screen: the edit fragment's container and the two entries.
 */
public class ActivityHomeBinding extends ViewDataBinding {
    public final TextView tvHomeLocalVideo;
    public final TextView tvHomeWallpaper;

    public ActivityHomeBinding(View _root, TextView tvHomeLocalVideo, TextView tvHomeWallpaper) {
        super(null, _root, 0);
        this.tvHomeLocalVideo = tvHomeLocalVideo;
        this.tvHomeWallpaper = tvHomeWallpaper;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
