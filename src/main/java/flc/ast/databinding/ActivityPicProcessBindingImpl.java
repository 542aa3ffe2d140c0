/*
 * Binding without expressions for the picture-process layout, which carries thirteen views: crop,
 * touch and rotate image views, seven ImageViews, two LinearLayouts and a close TextView. A single
 * dirty flag is its only state: invalidateAll sets it and requests a rebind, hasPendingBindings
 * reports it, and executeBindings clears it because there are no expressions to apply.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.RotateImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import czqf.zzbz.uwshd.R;

public class ActivityPicProcessBindingImpl extends ActivityPicProcessBinding {
    /**
     * Thirteen resource IDs mapped to 1 through 13 in the order of the static block, which does
     * not follow the constructor's parameter order; for example cropImgView is 5 here but comes
     * first in the constructor.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Holds 0 when no bindings are pending and 1 after invalidateAll until executeBindings runs.
     */
    public long dirtyFlags;

    public ActivityPicProcessBindingImpl(DataBindingComponent _bindingComponent, View _root, CropImageView cropImgView, ImageViewTouch imageViewTouch, ImageView ivPicProcessBack, ImageView ivPicProcessConfirm, ImageView ivPicProcessMirror, ImageView ivPicProcessRestoreOriginImage, ImageView ivPicProcessRotate, ImageView ivPicProcessStart, ImageView ivPicProcessTailor, LinearLayout llControl, LinearLayout llFunction, RotateImageView rotateImgView, TextView tvPicProcessClose) {
        super(_bindingComponent, _root, cropImgView, imageViewTouch, ivPicProcessBack, ivPicProcessConfirm, ivPicProcessMirror, ivPicProcessRestoreOriginImage, ivPicProcessRotate, ivPicProcessStart, ivPicProcessTailor, llControl, llFunction, rotateImgView, tvPicProcessClose);
    }

    static {
        viewIdMap.put(R.id.ivPicProcessBack, 1);
        viewIdMap.put(R.id.ivPicProcessConfirm, 2);
        viewIdMap.put(R.id.imageViewTouch, 3);
        viewIdMap.put(R.id.rotateImgView, 4);
        viewIdMap.put(R.id.cropImgView, 5);
        viewIdMap.put(R.id.llControl, 6);
        viewIdMap.put(R.id.ivPicProcessTailor, 7);
        viewIdMap.put(R.id.ivPicProcessRotate, 8);
        viewIdMap.put(R.id.ivPicProcessMirror, 9);
        viewIdMap.put(R.id.llFunction, 10);
        viewIdMap.put(R.id.tvPicProcessClose, 11);
        viewIdMap.put(R.id.ivPicProcessRestoreOriginImage, 12);
        viewIdMap.put(R.id.ivPicProcessStart, 13);
    }

    @Override
    public boolean hasPendingBindings() {
        // Guarded by this, as are both writes, so the flag is read consistently across threads.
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
            // Set ahead of requestRebind so that the pass it schedules sees pending work.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int var1Id, Object var2Val) {
        // Returns true for any variable id without storing its value, because the layout declares
        // none.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, no field change leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting the flag is all this pass does, and it makes hasPendingBindings false
            // again.
            this.dirtyFlags = 0;
        }

    }

}
