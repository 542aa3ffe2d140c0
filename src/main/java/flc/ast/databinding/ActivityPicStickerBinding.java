/*
 * Typed holder for the sticker screen: the back and confirm buttons, the zoomable picture, the
 * sticker list and the sticker overlay view, each reference fixed once at construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

/**
 * Holds final references to the sticker screen's views, fixed at construction.
 */
public abstract class ActivityPicStickerBinding extends ViewDataBinding {
    public final ImageView ivPicStickerBack;
    public final ImageView ivPicStickerConfirm;
    public final ImageViewTouch imageView;
    public final RecyclerView rvPicSticker;
    public final StickerView stickerView;

    public ActivityPicStickerBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivPicStickerBack, ImageView ivPicStickerConfirm, ImageViewTouch imageView, RecyclerView rvPicSticker, StickerView stickerView) {
        // The component is passed on as given, and 0 means no observed fields. Back and confirm
        // are both ImageView, so their argument order must match the mapper's.
        super((Object) _bindingComponent, _root, 0);
        this.ivPicStickerBack = ivPicStickerBack;
        this.ivPicStickerConfirm = ivPicStickerConfirm;
        this.imageView = imageView;
        this.rvPicSticker = rvPicSticker;
        this.stickerView = stickerView;
    }
}
