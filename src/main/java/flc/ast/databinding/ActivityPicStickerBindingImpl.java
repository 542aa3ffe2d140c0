/*
 * Binding without expressions for the sticker layout, which holds back and confirm ImageViews, an
 * ImageViewTouch, a RecyclerView and a StickerView. Its only state is one dirty flag:
 * invalidateAll raises it, hasPendingBindings reports it, and executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import czqf.zzbz.uwshd.R;

public class ActivityPicStickerBindingImpl extends ActivityPicStickerBinding {
    /**
     * Holds six entries, including flPicSticker at 3, although only five views are passed through
     * the constructor; it is filled once at class load.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * 0 when clean and 1 while a rebind is pending.
     */
    public long dirtyFlags;

    public ActivityPicStickerBindingImpl(DataBindingComponent _bindingComponent, View _root, ImageView ivPicStickerBack, ImageView ivPicStickerConfirm, ImageViewTouch ivPicStickerImage, RecyclerView rvPicSticker, StickerView stickerView) {
        super(_bindingComponent, _root, ivPicStickerBack, ivPicStickerConfirm, ivPicStickerImage, rvPicSticker, stickerView);
    }

    static {
        viewIdMap.put(R.id.ivPicStickerBack, 1);
        viewIdMap.put(R.id.ivPicStickerConfirm, 2);
        viewIdMap.put(R.id.flPicSticker, 3);
        viewIdMap.put(R.id.ivPicStickerImage, 4);
        viewIdMap.put(R.id.stickerView, 5);
        viewIdMap.put(R.id.rvPicSticker, 6);
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock on this matches the writes in invalidateAll and executeBindings.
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
            // Raised before requestRebind so the scheduled pass finds work pending.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int var1Id, Object var2Val) {
        // Accepts any variable id without storing the value, because the layout declares none.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions exist, so the pass only resets the flag.
            this.dirtyFlags = 0;
        }

    }

}
