/*
 * Concrete binding for a layout without binding expressions. It tracks only one dirty flag, which
 * keeps the framework's pending-binding and rebind checks working, and executeBindings has nothing
 * to apply except clearing that flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import czqf.zzbz.uwshd.R;

public class ActivityLongMosaicsBindingImpl extends ActivityLongMosaicsBinding {
    /**
     * Static lookup from each view's resource ID to a sequence number, filled once when the class
     * loads.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * 0 means no bindings are pending; invalidateAll sets it to 1.
     */
    public long dirtyFlags;

    public ActivityLongMosaicsBindingImpl(DataBindingComponent _bindingComponent, View _root, ImageView ivLongMosaicsBack, ImageView ivLongMosaicsConfirm, ImageView ivLongMosaicsStyle, SubsamplingScaleImageView scaleImgView) {
        super(_bindingComponent, _root, ivLongMosaicsBack, ivLongMosaicsConfirm, ivLongMosaicsStyle, scaleImgView);
    }

    static {
        viewIdMap.put(R.id.ivLongMosaicsBack, 1);
        viewIdMap.put(R.id.ivLongMosaicsConfirm, 2);
        viewIdMap.put(R.id.scaleImgView, 3);
        viewIdMap.put(R.id.ivLongMosaicsStyle, 4);
    }

    @Override
    public boolean hasPendingBindings() {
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
            // Set before requestRebind so that the scheduled executeBindings, and
            // hasPendingBindings in the meantime, both see pending work.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int var1Id, Object var2Val) {
        // Reports any variable as set without storing it, because the layout declares none.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
