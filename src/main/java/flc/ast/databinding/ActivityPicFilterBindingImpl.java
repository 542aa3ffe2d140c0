/*
 * Binding without expressions for the picture-filter layout. A single dirty flag, raised by
 * invalidateAll and cleared by executeBindings, carries all of its state and decides
 * hasPendingBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import czqf.zzbz.uwshd.R;

public class ActivityPicFilterBindingImpl extends ActivityPicFilterBinding {
    /**
     * Resource ID to sequence number, 1 through 4, for back, confirm, image and list; built once
     * in the static block.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags;

    public ActivityPicFilterBindingImpl(DataBindingComponent _bindingComponent, View _root, ImageView ivPicFilterBack, ImageView ivPicFilterConfirm, ImageViewTouch ivPicFilterImage, RecyclerView rvPicFilter) {
        super(_bindingComponent, _root, ivPicFilterBack, ivPicFilterConfirm, ivPicFilterImage, rvPicFilter);
    }



    static {
        viewIdMap.put(R.id.ivPicFilterBack, 1);
        viewIdMap.put(R.id.ivPicFilterConfirm, 2);
        viewIdMap.put(R.id.ivPicFilterImage, 3);
        viewIdMap.put(R.id.rvPicFilter, 4);
    }

    @Override
    public boolean hasPendingBindings() {
        // The synchronized read pairs with the synchronized writes in invalidateAll and
        // executeBindings, so every thread sees one consistent flag.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Must be set before requestRebind, otherwise the scheduled pass could observe a clear
            // flag.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int var1Id, Object var2Val) {
        // Accepts any variable id and value without storing anything, since none are declared.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing is the whole binding pass, because there is nothing to compute.
            this.dirtyFlags = 0;
        }

    }

}
