/*
 * Binding for the edit fragment, built from six ImageViews handed to the superclass. Its state is
 * a single dirty flag. invalidateAll raises the flag and requests a rebind, executeBindings lowers
 * it again, and hasPendingBindings reads it under the same lock. No layout variable or field
 * change affects it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import czqf.zzbz.uwshd.R;

public class FragmentEditBindingImpl extends FragmentEditBinding {
    /**
     * Six image view ids mapped to slot indexes 1 through 6.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ivEditPicProcess, 1);
        sparseIntArray.put(R.id.ivEditFilter, 2);
        sparseIntArray.put(R.id.ivEditSticker, 3);
        sparseIntArray.put(R.id.ivEditLongMosaics, 4);
        sparseIntArray.put(R.id.ivEditGraffiti, 5);
        sparseIntArray.put(R.id.ivEditTonal, 6);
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
        // Returns true for any id without keeping obj, so a caller setting a variable sees success
        // while nothing changes.
        return true;
    }

    public FragmentEditBindingImpl(DataBindingComponent dataBindingComponent, View view, ImageView imageView, ImageView imageView2,
            ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6) {
        super(dataBindingComponent, view, imageView, imageView2, imageView3, imageView4, imageView5, imageView6);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag is reset; no view is touched, so a rebind after invalidateAll leaves
            // every view as it was.
            this.mDirtyFlags = 0L;
        }
    }
}
