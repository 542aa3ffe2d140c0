/*
 * Binding for the "more" list item; its constructor passes its arguments unchanged to
 * ItemMoreBinding. A dirty flag, set by invalidateAll and cleared by executeBindings, is its only
 * state, and hasPendingBindings reports it. Variables are accepted and dropped.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import czqf.zzbz.uwshd.R;

public class ItemMoreBindingImpl extends ItemMoreBinding {
    /**
     * A single entry: the image view id maps to slot index 1.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ivMoreImage, 1);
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

    public ItemMoreBindingImpl(Object obj, View view, int i) {
        // obj, view and i go straight to the ItemMoreBinding constructor with no checks.
        super(obj, view, i);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
