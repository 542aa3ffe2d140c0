package flc.ast.activity;

import callback.ResultCallback;

import com.blankj.utilcode.util.S_2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import flc.ast.databinding.ActivityMoreBinding;

import java.util.List;

/**
 * Handles one page of MoreActivity data. Page 1 replaces the list and later pages append to it.
 */
public final class MoreResultCallback implements ResultCallback {
    public final MoreActivity activity;

    public MoreResultCallback(MoreActivity moreActivity) {
        this.activity = moreActivity;
    }

    @Override
    public void onResult(boolean success, String msg, Object data) {
        List list = (List) data;
        MoreActivity moreActivity = this.activity;
        if (success) {
            if (MoreActivity.getPage(moreActivity) == 1) {
                MoreActivity.getMoreAdapter(moreActivity).setList(list);
                ((ActivityMoreBinding) moreActivity.mDataBinding).refreshLayout.i();
                return;
            }
            MoreActivity.getMoreAdapter(moreActivity).addData(list);
            // Delay example: 120 ms elapsed gives 180, and 500 ms or more gives 0. The result is
            // shifted left 16 bits before h is called.
            SmartRefreshLayout refreshLayout = ((ActivityMoreBinding) moreActivity.mDataBinding).refreshLayout;
            // Finishes loading more after at most 300 ms since the layout was last opened
            refreshLayout.h(Math.min(Math.max(0, 300 - (int) (System.currentTimeMillis() - refreshLayout.A0)), 300) << 16, false);
            return;
        }
        // A failure shows msg and then ends the refresh or load the same way as success, without
        // touching the adapter.
        S_2.a(0, msg);
        if (MoreActivity.getPage(moreActivity) == 1) {
            ((ActivityMoreBinding) moreActivity.mDataBinding).refreshLayout.i();
            return;
        }
        SmartRefreshLayout refreshLayout = ((ActivityMoreBinding) moreActivity.mDataBinding).refreshLayout;
        refreshLayout.h(Math.min(Math.max(0, 300 - (int) (System.currentTimeMillis() - refreshLayout.A0)), 300) << 16, false);
    }
}
