/*
 * Typed holder for the tone screen: the zoomable picture, back and confirm, and for each of
 * brightness, contrast and saturation a row, a seek bar and an ImageView named tvTint, each
 * reference fixed once at construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

/**
 * Holds final references to the tone screen's views, fixed at construction.
 */
public abstract class ActivityPicTonalBinding extends ViewDataBinding {
    /**
     * Filled from the view with id ivAdjustImage.
     */
    public final ImageViewTouch imageView;
    public final ImageView ivPicTonalBack;
    public final ImageView ivPicTonalConfirm;
    public final LinearLayout llBrightness;
    public final LinearLayout llContrast;
    public final LinearLayout llSaturation;
    public final SeekBar sbBrightness;
    public final SeekBar sbContrast;
    public final SeekBar sbSaturation;
    public final ImageView tvTintBrightness;
    public final ImageView tvTintContrast;
    public final ImageView tvTintSaturation;

    public ActivityPicTonalBinding(DataBindingComponent _bindingComponent, View _root, ImageViewTouch imageView, ImageView ivPicTonalBack, ImageView ivPicTonalConfirm, LinearLayout llBrightness, LinearLayout llContrast, LinearLayout llSaturation, SeekBar sbBrightness, SeekBar sbContrast, SeekBar sbSaturation, ImageView tvTintBrightness, ImageView tvTintContrast, ImageView tvTintSaturation) {
        // The component is passed on as given, and 0 means no observed fields. The three rows,
        // three bars and three tint views each come in brightness, contrast, saturation order, and
        // a swap among same-typed arguments compiles but crosses the controls.
        super((Object) _bindingComponent, _root, 0);
        this.imageView = imageView;
        this.ivPicTonalBack = ivPicTonalBack;
        this.ivPicTonalConfirm = ivPicTonalConfirm;
        this.llBrightness = llBrightness;
        this.llContrast = llContrast;
        this.llSaturation = llSaturation;
        this.sbBrightness = sbBrightness;
        this.sbContrast = sbContrast;
        this.sbSaturation = sbSaturation;
        this.tvTintBrightness = tvTintBrightness;
        this.tvTintContrast = tvTintContrast;
        this.tvTintSaturation = tvTintSaturation;
    }
}
