/*
 * Connects the refresh layout's pull and load gestures to MoreActivity's paging. The page counter
 * lives in the activity and is read and written through its static accessors. Each gesture sets
 * the counter before calling loadMoreData, and onResult reads the counter back to choose between
 * finishRefresh and finishLoadMore.
 */
package flc.ast.activity;

import callback.ResultCallback;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import flc.ast.databinding.ActivityMoreBinding;

import java.util.List;

/**
 * Asks MoreActivity for page 1 on refresh and for the next page on load-more, then handles the
 * page. Page 1 replaces the list and later pages append to it.
 */
public final class MoreResultCallback implements ResultCallback, OnRefreshLoadMoreListener {
    public final MoreActivity activity;

    public MoreResultCallback(MoreActivity moreActivity) {
        this.activity = moreActivity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        MoreActivity.setPage(activity, 1);
        MoreActivity.loadMoreData(activity);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The counter advances before the request, for example from 3 to 4. The failure path below
        // does not step it back.
        MoreActivity.setPage(activity, MoreActivity.getPage(activity) + 1);
        MoreActivity.loadMoreData(activity);
    }

    @Override
    public void onResult(boolean success, String msg, Object data) {
        // The data is cast without a check, so it must be a List whenever success is true.
        List list = (List) data;
        MoreActivity moreActivity = this.activity;
        if (success) {
            // Page 1 came from a refresh, so its list replaces the adapter contents and the
            // refresh indicator is stopped.
            if (MoreActivity.getPage(moreActivity) == 1) {
                MoreActivity.getMoreAdapter(moreActivity).setList(list);
                ((ActivityMoreBinding) moreActivity.mDataBinding).freshLayout.finishRefresh();
                return;
            }
            MoreActivity.getMoreAdapter(moreActivity).addData(list);
            ((ActivityMoreBinding) moreActivity.mDataBinding).freshLayout.finishLoadMore();
            return;
        }
        // On failure the message is toasted. The indicator that matches the page counter is then
        // stopped, so the layout does not stay in its loading state.
        ToastUtils.showShort(msg);
        if (MoreActivity.getPage(moreActivity) == 1) {
            ((ActivityMoreBinding) moreActivity.mDataBinding).freshLayout.finishRefresh();
            return;
        }
        ((ActivityMoreBinding) moreActivity.mDataBinding).freshLayout.finishLoadMore();
    }
}
