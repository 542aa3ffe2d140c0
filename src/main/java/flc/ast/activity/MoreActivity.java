/*
 * Screen that lists resources for one tag in a two-column grid, loading pages of 20 items through
 * StkApi. Callers set the tag hash id and title in static fields before starting it.
 * MoreResultCallback receives the request results and also serves as the refresh and load-more
 * listener. Through the static accessors it reads and changes the page and the adapter and can
 * request the next load. Tapping an item checks connectivity, then passes every loaded item's read
 * URL and the tapped position to WallpaperDetailsActivity through its static fields.
 */
package flc.ast.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import czqf.zzbz.uwshd.R;

import flc.ast.BaseAc;
import flc.ast.adapter.MoreAdapter;
import flc.ast.databinding.ActivityMoreBinding;

import java.util.ArrayList;
import java.util.Iterator;

import stark.common.api.StkApi;
import stark.common.bean.StkResourceBean;

public class MoreActivity extends BaseAc<ActivityMoreBinding> {
    public static String moreHashId;
    public static String moreTitle;
    private MoreAdapter mMoreAdapter;
    /**
     * The page starts at 1 in initView. Callbacks change it only through getPage and setPage.
     */
    private int page;

    public static MoreAdapter getMoreAdapter(MoreActivity activity) {
        return activity.mMoreAdapter;
    }

    public static int getPage(MoreActivity activity) {
        return activity.page;
    }

    public static void loadMoreData(MoreActivity activity) {
        activity.getMoreListData();
    }

    public static void setPage(MoreActivity activity, int page) {
        activity.page = page;
    }

    private void getMoreListData() {
        // Appends the tag hash id to the endpoint and requests the current page with 20 items per
        // page.
        StkApi.getTagResourceList(this, "https://api.example/resource/getTagResourceList/" + moreHashId, StkApi.createParamMap(this.page, 20), new MoreResultCallback(this));
    }

    @Override
    public void initData() {
        // Start refreshing as soon as the screen opens
        SmartRefreshLayout refreshLayout = ((ActivityMoreBinding) this.mDataBinding).freshLayout;
        // The refresh is requested before the header, footer and listener are set on the layout.
        refreshLayout.autoRefresh();
        refreshLayout.setRefreshHeader(new ClassicsHeader(this.mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this.mContext));
        // Listener for refreshing and loading more
        refreshLayout.setOnRefreshLoadMoreListener(new MoreResultCallback(this));
    }

    @Override
    public void initView() {
        // Each time the view is initialised, paging restarts from the first page.
        this.page = 1;
        ((ActivityMoreBinding) this.mDataBinding).tvMoreTitle.setText(moreTitle);
        ((ActivityMoreBinding) this.mDataBinding).ivMoreBack.setOnClickListener(this);
        ((ActivityMoreBinding) this.mDataBinding).rvMore.setLayoutManager(new GridLayoutManager(this.mContext, 2));
        MoreAdapter moreAdapter = new MoreAdapter();
        this.mMoreAdapter = moreAdapter;
        ((ActivityMoreBinding) this.mDataBinding).rvMore.setAdapter(moreAdapter);
        this.mMoreAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivMoreBack) {
            finish();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int currentPos) {
        ConnectivityManager connectivityManager = (ConnectivityManager) Utils.getApp()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info;
        // A missing connectivity service is treated the same as having no network.
        if (connectivityManager == null) {
            info = null;
        } else {
            info = connectivityManager.getActiveNetworkInfo();
        }
        // Without a connected network, a toast is shown and the detail screen is not opened.
        if (info == null || !info.isConnected()) {
            ToastUtils.showShort(R.string.link_network_tips);
            return;
        }
        // Builds the read URL list in adapter order, so currentPos indexes the tapped item in it.
        ArrayList arrayList = new ArrayList();
        Iterator it = this.mMoreAdapter.getData().iterator();
        while (it.hasNext()) {
            arrayList.add(((StkResourceBean) it.next()).getRead_url());
        }
        // These static fields must be set before startActivity, because the detail screen gets its
        // data through them.
        WallpaperDetailsActivity.wallpaperDetailList = arrayList;
        WallpaperDetailsActivity.wallpaperDetailsPath = this.mMoreAdapter.getItem(currentPos).getRead_url();
        WallpaperDetailsActivity.currentPos = currentPos;
        startActivity(WallpaperDetailsActivity.class);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_more;
    }
}
