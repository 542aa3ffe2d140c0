/*
 * Typed holder for the video pager screen: a tips frame, the confirm, back and download buttons
 * and the page list, each reference fixed once at construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds final references to the video pager screen's views, fixed at construction.
 */
public abstract class ActivityWallpaperDetailsBinding extends ViewDataBinding {
    public final FrameLayout flTips;
    public final ImageView ivWallPaperConfirm;
    public final ImageView ivWallpaperBack;
    public final ImageView ivWallpaperDownload;
    /**
     * DataBinderMapperImpl fills this from the view with id rvDynamic.
     */
    public final RecyclerView rvWallpaper;

    public ActivityWallpaperDetailsBinding(DataBindingComponent _bindingComponent, View _root, FrameLayout flTips, ImageView ivWallPaperConfirm, ImageView ivWallpaperBack, ImageView ivWallpaperDownload, RecyclerView rvWallpaper) {
        // The component is passed on as given, and 0 means no observed fields. The three ImageView
        // arguments must follow the mapper's order.
        super((Object) _bindingComponent, _root, 0);
        this.flTips = flTips;
        this.ivWallPaperConfirm = ivWallPaperConfirm;
        this.ivWallpaperBack = ivWallpaperBack;
        this.ivWallpaperDownload = ivWallpaperDownload;
        this.rvWallpaper = rvWallpaper;
    }
}
