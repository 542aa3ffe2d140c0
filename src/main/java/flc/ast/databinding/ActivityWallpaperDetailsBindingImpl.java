/*
 * Concrete wallpaper-details binding that keeps a single dirty flag and writes nothing to its
 * views. Calling invalidateAll marks it dirty and asks for a rebind. executeBindings then only
 * clears the flag, and hasPendingBindings returns true between those two calls. setVariable
 * accepts any input without storing it, and onFieldChange never asks for a rebind.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import czqf.zzbz.uwshd.R;

public class ActivityWallpaperDetailsBindingImpl extends ActivityWallpaperDetailsBinding {
    /**
     * Five view ids mapped to slot indexes 1 through 5, numbered in the order they are put.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is pending; guarded by synchronizing on this instance.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rvDynamic, 1);
        sparseIntArray.put(R.id.ivWallpaperBack, 2);
        sparseIntArray.put(R.id.ivWallpaperDownload, 3);
        sparseIntArray.put(R.id.ivWallPaperConfirm, 4);
        sparseIntArray.put(R.id.flTips, 5);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind is called after the synchronized block ends, so the lock is not held while
        // the rebind is being requested.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    public ActivityWallpaperDetailsBindingImpl(DataBindingComponent dataBindingComponent, View view, FrameLayout frameLayout,
            ImageView imageView, ImageView imageView2, ImageView imageView3, RecyclerView recyclerView) {
        super(dataBindingComponent, view, frameLayout, imageView, imageView2, imageView3, recyclerView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
