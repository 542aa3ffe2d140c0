/*
 * Abstract data-binding class for the picture-filter layout that keeps its back and confirm
 * ImageViews, an ImageViewTouch for the picture and a RecyclerView as final fields set in the
 * constructor. ViewDataBinding receives 0 observable local fields, so the layout's views are
 * reached only through these references.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

public abstract class ActivityPicFilterBinding extends ViewDataBinding {

    public final ImageView ivPicFilterBack;


    public final ImageView ivPicFilterConfirm;


    public final ImageViewTouch ivPicFilterImage;


    public final RecyclerView rvPicFilter;

    public ActivityPicFilterBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivPicFilterBack, ImageView ivPicFilterConfirm, ImageViewTouch ivPicFilterImage, RecyclerView rvPicFilter) {
        super((Object) _bindingComponent, _root, 0);
        this.ivPicFilterBack = ivPicFilterBack;
        this.ivPicFilterConfirm = ivPicFilterConfirm;
        this.ivPicFilterImage = ivPicFilterImage;
        this.rvPicFilter = rvPicFilter;
    }
}
