package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the filter name and preview item; the item provider finds its views by id.
 */
public abstract class ItemPicFilterBinding extends ViewDataBinding {
    public ItemPicFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
