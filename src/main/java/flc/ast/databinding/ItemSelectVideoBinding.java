package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the video frame and duration item; the item provider finds its views by id.
 */
public abstract class ItemSelectVideoBinding extends ViewDataBinding {
    public ItemSelectVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
