/*
 * Binding for a picture-filter list item that stores no view values. invalidateAll marks a pending
 * rebind, executeBindings clears the mark, and hasPendingBindings exposes it. Variables and field
 * changes have no effect.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import czqf.zzbz.uwshd.R;

public class ItemPicFilterBindingImpl extends ItemPicFilterBinding {
    /**
     * The text view id maps to slot 1 and the image view id to slot 2.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvPicFilterName, 1);
        sparseIntArray.put(R.id.ivPicFilterShowImage, 2);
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
        // Returning false means no observed field change ever causes a rebind of this item.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    public ItemPicFilterBindingImpl(Object obj, View view, int i) {
        super(obj, view, i);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
