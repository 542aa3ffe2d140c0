/*
 * Binding for a text list item with two relative layouts. invalidateAll and executeBindings raise
 * and clear a dirty flag that hasPendingBindings reads. Variables are accepted without being
 * stored, and field changes are ignored.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import czqf.zzbz.uwshd.R;

public class ItemTextBindingImpl extends ItemTextBinding {
    /**
     * Keys are the background and selector layout ids, which map to slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rlTextBg, 1);
        sparseIntArray.put(R.id.rlTextSelector, 2);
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

    public ItemTextBindingImpl(Object obj, View view, int i) {
        super(obj, view, i);
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole rebind; neither layout is changed, so repeated
        // invalidations have no effect on the views.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
