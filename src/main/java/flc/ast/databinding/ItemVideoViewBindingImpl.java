/*
 * Concrete video-item binding built from one FrameLayout that is handed to ItemVideoViewBinding.
 * Its only state is a dirty flag. invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings checks it. setVariable returns true for any id, and
 * onFieldChange always returns false.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import czqf.zzbz.uwshd.R;

public class ItemVideoViewBindingImpl extends ItemVideoViewBinding {
    /**
     * One entry: the ivVideoCover view id maps to slot index 1.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ivVideoCover, 1);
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

    public ItemVideoViewBindingImpl(DataBindingComponent dataBindingComponent, View view, FrameLayout frameLayout) {
        // The frame layout is passed up unchanged and stored by the superclass as vvVideoCover.
        super(dataBindingComponent, view, frameLayout);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
