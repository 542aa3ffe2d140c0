package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the colour swatch item; the item provider finds its views by id.
 */
public abstract class ItemTextBinding extends ViewDataBinding {
    public ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
