/*
 * Concrete binding for the select-video layout whose only state is a dirty flag. invalidateAll
 * sets the flag and requests a rebind, executeBindings clears it without writing to any view, and
 * hasPendingBindings reports whether it is still set. Layout variables and observed field changes
 * are ignored, so nothing but an explicit invalidation marks this binding dirty.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import czqf.zzbz.uwshd.R;

public class ActivitySelectVideoBindingImpl extends ActivitySelectVideoBinding {
    /**
     * Keys are view ids and values slot indexes: the image view id maps to 1 and the recycler view
     * id to 2.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Set to 1 by invalidateAll and back to 0 by executeBindings; every read and write holds this
     * instance's lock.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ivSelectVideoBack, 1);
        sparseIntArray.put(R.id.rvSelectVideo, 2);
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

    public ActivitySelectVideoBindingImpl(DataBindingComponent dataBindingComponent, View view, ImageView imageView,
            RecyclerView recyclerView) {
        super(dataBindingComponent, view, imageView, recyclerView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
