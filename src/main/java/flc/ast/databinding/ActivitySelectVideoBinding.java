/*
 * Holds the ImageView and RecyclerView passed to the constructor as public final fields, so code
 * using the binding reaches those two views directly; a concrete subclass supplies the binding
 * behaviour.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySelectVideoBinding extends ViewDataBinding {
    public final ImageView ivSelectVideoBack;
    public final RecyclerView rvSelectVideo;

    public ActivitySelectVideoBinding(DataBindingComponent dataBindingComponent, View view, ImageView imageView, RecyclerView recyclerView) {
        // The 0 tells ViewDataBinding that this binding tracks no observable local fields.
        super((Object) dataBindingComponent, view, 0);
        this.ivSelectVideoBack = imageView;
        this.rvSelectVideo = recyclerView;
    }
}
