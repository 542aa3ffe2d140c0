/*
 * Abstract data-binding class for the long-mosaics layout that exposes its back, confirm and style
 * ImageViews and a SubsamplingScaleImageView as final fields, so callers reach these views without
 * looking them up. The constructor passes 0 to ViewDataBinding as the number of observable local
 * fields, because nothing in the layout is observed.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public abstract class ActivityLongMosaicsBinding extends ViewDataBinding {
    public final ImageView ivLongMosaicsBack;
    public final ImageView ivLongMosaicsConfirm;
    public final ImageView ivLongMosaicsStyle;
    public final SubsamplingScaleImageView scaleImgView;

    public ActivityLongMosaicsBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivLongMosaicsBack, ImageView ivLongMosaicsConfirm, ImageView ivLongMosaicsStyle, SubsamplingScaleImageView scaleImgView) {
        super((Object) _bindingComponent, _root, 0);
        this.ivLongMosaicsBack = ivLongMosaicsBack;
        this.ivLongMosaicsConfirm = ivLongMosaicsConfirm;
        this.ivLongMosaicsStyle = ivLongMosaicsStyle;
        this.scaleImgView = scaleImgView;
    }
}
