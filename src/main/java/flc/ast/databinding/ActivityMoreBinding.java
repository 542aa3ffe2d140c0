/*
 * Abstract data-binding class that holds the layout's SmartRefreshLayout, back ImageView,
 * RecyclerView and title TextView as final fields assigned once in the constructor. Zero is passed
 * to ViewDataBinding as the observable local field count, so no field change triggers a rebind.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMoreBinding extends ViewDataBinding {

    public final SmartRefreshLayout freshLayout;


    public final ImageView ivMoreBack;


    public final RecyclerView rvMore;


    public final TextView tvMoreTitle;

    public ActivityMoreBinding(DataBindingComponent _bindingComponent, View _root, SmartRefreshLayout freshLayout, ImageView ivMoreBack, RecyclerView rvMore, TextView tvMoreTitle) {
        super((Object) _bindingComponent, _root, 0);
        this.freshLayout = freshLayout;
        this.ivMoreBack = ivMoreBack;
        this.rvMore = rvMore;
        this.tvMoreTitle = tvMoreTitle;
    }
}
