/*
 * Binding for the "more" layout, which has no expressions. Its only state is a dirty flag that
 * invalidateAll raises and executeBindings clears, and this flag alone answers hasPendingBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import czqf.zzbz.uwshd.R;

public class ActivityMoreBindingImpl extends ActivityMoreBinding {
    /**
     * Maps the four views' resource IDs to 1 through 4 in the order listed, and is filled once at
     * class load.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags;

    public ActivityMoreBindingImpl(DataBindingComponent _bindingComponent, View _root, SmartRefreshLayout freshLayout, ImageView ivMoreBack, RecyclerView rvMore, TextView tvMoreTitle) {
        super(_bindingComponent, _root, freshLayout, ivMoreBack, rvMore, tvMoreTitle);
    }


    static {
        viewIdMap.put(R.id.ivMoreBack, 1);
        viewIdMap.put(R.id.tvMoreTitle, 2);
        viewIdMap.put(R.id.freshLayout, 3);
        viewIdMap.put(R.id.rvMore, 4);
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks on this so that a flag written by invalidateAll on another thread is read
        // consistently here.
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
            // Raised before requestRebind so that the rebind it schedules finds work pending.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int var1Id, Object var2Val) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, executing bindings amounts to clearing the flag,
            // which makes hasPendingBindings false again.
            this.dirtyFlags = 0;
        }

    }

}
