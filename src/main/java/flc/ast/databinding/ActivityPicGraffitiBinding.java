/*
 * Typed holder for the graffiti screen: the paint view, the zoomable picture, the erase, back and
 * confirm buttons, the colour list and the stroke-width bar, each reference fixed once at
 * construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.CustomPaintView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

/**
 * Holds final references to the graffiti screen's views, fixed at construction.
 */
public abstract class ActivityPicGraffitiBinding extends ViewDataBinding {
    public final CustomPaintView graffitiView;
    public final ImageView ivPicGraffitiBack;
    public final ImageView ivPicGraffitiConfirm;
    public final ImageView ivPicGraffitiErase;
    public final ImageViewTouch imageView;
    public final RecyclerView rvPicGraffiti;
    public final SeekBar seekBarWidth;

    public ActivityPicGraffitiBinding(DataBindingComponent _bindingComponent, View _root, CustomPaintView graffitiView, ImageView ivPicGraffitiBack, ImageView ivPicGraffitiConfirm, ImageView ivPicGraffitiErase, ImageViewTouch imageView, RecyclerView rvPicGraffiti, SeekBar seekBarWidth) {
        // The component is passed on as given (DataBinderMapperImpl gives null), and 0 means there
        // are no observed fields. The view arguments are positional, so swapping two ImageView
        // arguments still compiles but binds the wrong views.
        super((Object) _bindingComponent, _root, 0);
        this.graffitiView = graffitiView;
        this.ivPicGraffitiBack = ivPicGraffitiBack;
        this.ivPicGraffitiConfirm = ivPicGraffitiConfirm;
        this.ivPicGraffitiErase = ivPicGraffitiErase;
        this.imageView = imageView;
        this.rvPicGraffiti = rvPicGraffiti;
        this.seekBarWidth = seekBarWidth;
    }
}
