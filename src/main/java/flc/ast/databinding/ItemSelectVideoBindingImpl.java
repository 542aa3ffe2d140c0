/*
 * Binding for a select-video list item holding an image and a time label. The only state is a
 * dirty flag: invalidateAll sets it and schedules a rebind, and executeBindings clears it without
 * updating either view. hasPendingBindings returns whether it is set.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import czqf.zzbz.uwshd.R;

public class ItemSelectVideoBindingImpl extends ItemSelectVideoBinding {
    /**
     * The image view id maps to slot 1 and the time text view id to slot 2.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ivSelectVideoImage, 1);
        sparseIntArray.put(R.id.tvSelectVideoTime, 2);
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
        // The flag is already set when the rebind is requested, so hasPendingBindings returns true
        // until executeBindings runs.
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

    public ItemSelectVideoBindingImpl(Object obj, View view, int i) {
        super(obj, view, i);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
