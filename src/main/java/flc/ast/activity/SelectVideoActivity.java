/*
 * Shows video entries in a three-column grid and opens the tapped one in WallpaperDetailsActivity.
 * initData shows a loading dialog and starts SelectVideoLoadTask with this activity. The task
 * reaches the path list and the adapter through the static accessors. A tap hands the path list,
 * the tapped item's path and its position to WallpaperDetailsActivity's static fields, then starts
 * that activity.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import czqf.zzbz.uwshd.R;

import flc.ast.BaseAc;
import flc.ast.adapter.SelectVideoAdapter;
import flc.ast.databinding.ActivitySelectVideoBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class SelectVideoActivity extends BaseAc<ActivitySelectVideoBinding> {

    /**
     * Created empty in initView, before initData starts the loading task, so the task always finds
     * a list.
     */
    private List<String> mPathList;
    private SelectVideoAdapter mSelectVideoAdapter;

    // Accessors for the background task of this activity
    public static List<String> getPathList(SelectVideoActivity activity) {
        return activity.mPathList;
    }

    public static SelectVideoAdapter getSelectVideoAdapter(SelectVideoActivity activity) {
        return activity.mSelectVideoAdapter;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_select_video;
    }

    @Override
    public void initView() {
        // initView must run before initData, because the task started there reads this list and
        // the adapter.
        mPathList = new ArrayList<>();
        mDataBinding.ivSelectVideoBack.setOnClickListener(this);
        mDataBinding.rvSelectVideo.setLayoutManager(new GridLayoutManager(mContext, 3));
        mSelectVideoAdapter = new SelectVideoAdapter();
        mDataBinding.rvSelectVideo.setAdapter(mSelectVideoAdapter);
        mSelectVideoAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        showDialog(getString(R.string.get_video_loading));
        RxUtil.create(new SelectVideoLoadTask(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivSelectVideoBack) {
            finish();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int currentPos) {
        // The static fields are set before startActivity because WallpaperDetailsActivity reads
        // them while it sets itself up. The list is shared by reference, not copied.
        WallpaperDetailsActivity.wallpaperDetailList = mPathList;
        WallpaperDetailsActivity.wallpaperDetailsPath = mSelectVideoAdapter.getItem(currentPos).getPath();
        // The details screen uses this grid position as an index into mPathList. It points at the
        // tapped entry only when the list and the adapter hold items in the same order.
        WallpaperDetailsActivity.currentPos = currentPos;
        startActivity(WallpaperDetailsActivity.class);
    }
}
