/*
 * Holds the picker's back button, confirm button and picture grid, fixed at construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the picture picker: back, confirm (long mosaic only) and the grid.
 */
public class ActivitySelectPicBinding extends ViewDataBinding {
    public final ImageView ivSelectPicBack;
    public final ImageView ivSelectPicConfirm;
    public final RecyclerView rvSelectPic;

    public ActivitySelectPicBinding(View _root, ImageView ivSelectPicBack, ImageView ivSelectPicConfirm, RecyclerView rvSelectPic) {
        // There is no binding component and 0 observed fields. Back and confirm share a type, so
        // argument order alone decides which is which.
        super(null, _root, 0);
        this.ivSelectPicBack = ivSelectPicBack;
        this.ivSelectPicConfirm = ivSelectPicConfirm;
        this.rvSelectPic = rvSelectPic;
    }
}
