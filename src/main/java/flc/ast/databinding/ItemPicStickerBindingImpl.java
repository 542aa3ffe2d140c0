/*
 * Binding for a picture-sticker list item with one image view. Its dirty flag is set to 1 by
 * invalidateAll, reset to 0 by executeBindings and read by hasPendingBindings, all under this
 * instance's lock. No variable or field is bound.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import czqf.zzbz.uwshd.R;

public class ItemPicStickerBindingImpl extends ItemPicStickerBinding {
    /**
     * One entry: the sticker image view id maps to slot index 1.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ivPicStickerShowImage, 1);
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
        // Reports success for every id while keeping nothing, so setting a variable on this item
        // has no visible effect.
        return true;
    }

    public ItemPicStickerBindingImpl(Object obj, View view, int i) {
        super(obj, view, i);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
