/*
 * Binding without expressions for the tonal-adjustment layout, which holds an ImageViewTouch, back
 * and confirm ImageViews, three LinearLayouts each with a SeekBar, and three tint ImageViews. Its
 * only state is one dirty flag, which invalidateAll sets before requesting a rebind,
 * hasPendingBindings tests, and executeBindings clears because nothing needs evaluating.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import czqf.zzbz.uwshd.R;

public class ActivityPicTonalBindingImpl extends ActivityPicTonalBinding {
    /**
     * Twelve resource IDs numbered 1 through 12. Entries 7 to 12 alternate between each
     * LinearLayout and its SeekBar, brightness, contrast and then saturation, which differs from
     * the constructor's grouping of all layouts before all SeekBars.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * 0 means nothing is pending; invalidateAll sets it to 1 and executeBindings resets it.
     */
    public long dirtyFlags;

    public ActivityPicTonalBindingImpl(DataBindingComponent _bindingComponent, View _root, ImageViewTouch ivAdjustImage, ImageView ivPicTonalBack, ImageView ivPicTonalConfirm, LinearLayout llBrightness, LinearLayout llContrast, LinearLayout llSaturation, SeekBar sbBrightness, SeekBar sbContrast, SeekBar sbSaturation, ImageView tvTintBrightness, ImageView tvTintContrast, ImageView tvTintSaturation) {
        super(_bindingComponent, _root, ivAdjustImage, ivPicTonalBack, ivPicTonalConfirm, llBrightness, llContrast, llSaturation, sbBrightness, sbContrast, sbSaturation, tvTintBrightness, tvTintContrast, tvTintSaturation);
    }


    static {
        viewIdMap.put(R.id.ivPicTonalBack, 1);
        viewIdMap.put(R.id.ivPicTonalConfirm, 2);
        viewIdMap.put(R.id.ivAdjustImage, 3);
        viewIdMap.put(R.id.tvTintBrightness, 4);
        viewIdMap.put(R.id.tvTintContrast, 5);
        viewIdMap.put(R.id.tvTintSaturation, 6);
        viewIdMap.put(R.id.llBrightness, 7);
        viewIdMap.put(R.id.sbBrightness, 8);
        viewIdMap.put(R.id.llContrast, 9);
        viewIdMap.put(R.id.sbContrast, 10);
        viewIdMap.put(R.id.llSaturation, 11);
        viewIdMap.put(R.id.sbSaturation, 12);
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock as the writes, so the flag is seen consistently across threads.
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
            // Set before requestRebind so that the scheduled pass and any hasPendingBindings call
            // in between both see pending work.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int var1Id, Object var2Val) {
        // Reports any variable as set without storing it, since the layout declares none.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply, so clearing the flag completes the pass.
            this.dirtyFlags = 0;
        }

    }

}
