/*
 * Holds the FrameLayout given to the constructor as a public final field so callers reach it
 * directly.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemVideoViewBinding extends ViewDataBinding {
    public final FrameLayout vvVideoCover;

    public ItemVideoViewBinding(DataBindingComponent dataBindingComponent, View view, FrameLayout frameLayout) {
        // 0 means no observable local fields for ViewDataBinding to track.
        super((Object) dataBindingComponent, view, 0);
        this.vvVideoCover = frameLayout;
    }
}
