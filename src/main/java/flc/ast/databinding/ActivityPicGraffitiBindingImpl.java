/*
 * Binding without expressions for the graffiti layout, which holds a CustomPaintView, back,
 * confirm and erase ImageViews, an ImageViewTouch, a RecyclerView and a SeekBar. Its only state is
 * a dirty flag, so invalidateAll, hasPendingBindings and executeBindings together just raise, test
 * and clear that flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.CustomPaintView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import czqf.zzbz.uwshd.R;

public class ActivityPicGraffitiBindingImpl extends ActivityPicGraffitiBinding {
    /**
     * Seven resource IDs mapped to 1 through 7 in the block's order, which differs from the
     * constructor's parameter order, for example customPaintView is 4 here but the first
     * parameter.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * 0 when clean; 1 between invalidateAll and the following executeBindings.
     */
    public long dirtyFlags;

    public ActivityPicGraffitiBindingImpl(DataBindingComponent _bindingComponent, View _root, CustomPaintView customPaintView, ImageView ivPicGraffitiBack, ImageView ivPicGraffitiConfirm, ImageView ivPicGraffitiErase, ImageViewTouch ivPicGraffitiImage, RecyclerView rvPicGraffiti, SeekBar sbPicGraffiti) {
        super(_bindingComponent, _root, customPaintView, ivPicGraffitiBack, ivPicGraffitiConfirm, ivPicGraffitiErase, ivPicGraffitiImage, rvPicGraffiti, sbPicGraffiti);
    }


    static {
        viewIdMap.put(R.id.ivPicGraffitiBack, 1);
        viewIdMap.put(R.id.ivPicGraffitiConfirm, 2);
        viewIdMap.put(R.id.ivPicGraffitiImage, 3);
        viewIdMap.put(R.id.customPaintView, 4);
        viewIdMap.put(R.id.ivPicGraffitiErase, 5);
        viewIdMap.put(R.id.rvPicGraffiti, 6);
        viewIdMap.put(R.id.sbPicGraffiti, 7);
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true exactly while the flag is non-zero, under the same lock that guards its
        // writes.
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
            // Raised before requestRebind so that the scheduled pass and hasPendingBindings both
            // report work.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int var1Id, Object var2Val) {
        // Reports success for any variable id without keeping the value, as the layout declares no
        // variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The pass has nothing to evaluate and only resets the flag to 0.
            this.dirtyFlags = 0;
        }

    }

}
