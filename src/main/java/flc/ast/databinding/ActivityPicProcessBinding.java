/*
 * Typed holder for the crop, rotate and mirror screen: the zoomable picture with its crop and
 * rotate overlay views, the tool buttons and two rows, each reference fixed once at construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.RotateImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

/**
 * Holds final references to the crop, rotate and mirror screen's views, fixed at construction.
 */
public abstract class ActivityPicProcessBinding extends ViewDataBinding {
    /**
     * Filled from the view with id cropImgView; imageView below comes from imageViewTouch and
     * rotateView from rotateImgView.
     */
    public final CropImageView cropView;
    public final ImageViewTouch imageView;
    public final ImageView ivPicProcessBack;
    public final ImageView ivPicProcessConfirm;
    public final ImageView ivPicProcessMirror;
    public final ImageView ivPicProcessRestoreOriginImage;
    public final ImageView ivPicProcessRotate;
    public final ImageView ivPicProcessStart;
    public final ImageView ivPicProcessTailor;
    /**
     * DataBinderMapperImpl fills this from the view with id llControl.
     */
    public final LinearLayout layoutMenu;
    /**
     * Filled from the view with id llFunction.
     */
    public final LinearLayout layoutAction;
    public final RotateImageView rotateView;
    public final TextView tvPicProcessClose;

    public ActivityPicProcessBinding(DataBindingComponent _bindingComponent, View _root, CropImageView cropView, ImageViewTouch imageView, ImageView ivPicProcessBack, ImageView ivPicProcessConfirm, ImageView ivPicProcessMirror, ImageView ivPicProcessRestoreOriginImage, ImageView ivPicProcessRotate, ImageView ivPicProcessStart, ImageView ivPicProcessTailor, LinearLayout layoutMenu, LinearLayout layoutAction, RotateImageView rotateView, TextView tvPicProcessClose) {
        // The component is passed on as given, and 0 means no observed fields. The seven ImageView
        // arguments share a type, as do the two LinearLayout arguments, so their order must match
        // the mapper's findViewById order. A swap still compiles but wires a button's clicks to
        // the wrong view.
        super((Object) _bindingComponent, _root, 0);
        this.cropView = cropView;
        this.imageView = imageView;
        this.ivPicProcessBack = ivPicProcessBack;
        this.ivPicProcessConfirm = ivPicProcessConfirm;
        this.ivPicProcessMirror = ivPicProcessMirror;
        this.ivPicProcessRestoreOriginImage = ivPicProcessRestoreOriginImage;
        this.ivPicProcessRotate = ivPicProcessRotate;
        this.ivPicProcessStart = ivPicProcessStart;
        this.ivPicProcessTailor = ivPicProcessTailor;
        this.layoutMenu = layoutMenu;
        this.layoutAction = layoutAction;
        this.rotateView = rotateView;
        this.tvPicProcessClose = tvPicProcessClose;
    }
}
