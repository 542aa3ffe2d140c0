/*
 * Pages vertically through the videos in the static wallpaperDetailList and offers download and
 * live-wallpaper actions for the entry at currentPos. Stored DownloadBean records are read through
 * SPUtil in initData, entries whose files are gone are pruned, and the rest are kept in memory.
 * Both buttons search those records for the current URL and set flag. They either open a local
 * file through VideoOpener or start a permission request, and WallpaperPermissionCallback and the
 * shared download callback read the activity's state through static accessors. initView must run
 * before initData, because initData uses the list and the layout manager that initView creates.
 */
package flc.ast.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.reflect.TypeToken;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.stark.downloader.Downloader;

import czqf.zzbz.uwshd.R;

import videowallpaper.VideoOpener;

import pager.PageChangeListener;

import flc.ast.BaseAc;
import flc.ast.bean.DownloadBean;
import flc.ast.databinding.ActivityWallpaperDetailsBinding;
import flc.ast.view.DouYinAdapter;
import flc.ast.view.DouYinLayoutManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class WallpaperDetailsActivity extends BaseAc<ActivityWallpaperDetailsBinding> {

    /**
     * Set by the caller before start. When a file exists at this path, the download button is
     * hidden and confirm opens the list entry directly without downloading.
     */
    public static String wallpaperDetailsPath;
    /**
     * The entries shown by the pager, set by the caller. An entry is compared with stored network
     * URLs and is also passed to VideoOpener as a Uri.
     */
    public static List<String> wallpaperDetailList;
    /**
     * The starting page, and the index that both buttons use to pick the current entry.
     */
    public static int currentPos;
    private RecyclerView recycler;
    private DouYinLayoutManager mDouYinLayoutManager;
    /**
     * onActivityResult compares this request code before toasting whether setting the wallpaper
     * worked.
     */
    private static final int REQ_SET_LIVE_WALLPAPER = 1;
    /**
     * 1 after the download button and 2 after the confirm button. The callback classes read it
     * through getFlag.
     */
    private int flag;

    /**
     * One download callback per activity, created with this instance and handed out through
     * getCallback.
     */
    private final Downloader.ICallback mCallback = new WallpaperDownloadCallback(this);
    private List<DownloadBean> mDownloadBeanList;

    // Accessors for the callback classes of this activity
    public static int getFlag(WallpaperDetailsActivity activity) {
        return activity.flag;
    }

    public static Downloader.ICallback getCallback(WallpaperDetailsActivity activity) {
        return activity.mCallback;
    }

    public static List<DownloadBean> getDownloadBeanList(WallpaperDetailsActivity activity) {
        return activity.mDownloadBeanList;
    }

    public static void startVideo(WallpaperDetailsActivity activity) {
        activity.playVideo();
    }

    public static void releaseVideoAt(WallpaperDetailsActivity activity, int position) {
        activity.releaseVideo(position);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_wallpaper_details;
    }

    @Override
    public void initData() {
        // The anonymous TypeToken subclass keeps the generic List<DownloadBean> type so the stored
        // list can be rebuilt.
        Type type = new TypeToken<List<DownloadBean>>() {
        }.getType();
        List<DownloadBean> list = (List<DownloadBean>) SPUtil.getObject(mContext, type);
        // A null or empty stored list adds nothing, so mDownloadBeanList stays empty.
        if (list != null && list.size() != 0) {
            // Drops entries whose downloaded file no longer exists. Stepping i back keeps the entry
            // that shifts into slot i from being skipped.
            for (int i = 0; i < list.size(); i++) {
                if (!FileUtils.isFileExists(list.get(i).getDownloadPath())) {
                    list.remove(i);
                    // For example, with files missing at indices 1 and 2, removing 1 shifts the
                    // old 2 into slot 1. Stepping i back makes it the next one checked.
                    i--;
                }
            }
            mDownloadBeanList.addAll(list);
        }
        mDataBinding.rvWallpaper.scrollToPosition(currentPos);
        mDouYinLayoutManager.pageChangeListener = new PageChangeListener(this, 1);
    }

    @Override
    public void initView() {
        mDownloadBeanList = new ArrayList<>();
        SPUtils kv = SPUtils.getInstance("");
        // The tips overlay shows until it is tapped once, because that tap stores hasFirstOpen as
        // true.
        if (kv.getBoolean("hasFirstOpen", false)) {
            mDataBinding.flTips.setVisibility(View.GONE);
        } else {
            mDataBinding.flTips.setVisibility(View.VISIBLE);
        }

        if (FileUtils.isFileExists(wallpaperDetailsPath)) {
            mDataBinding.ivWallpaperDownload.setVisibility(View.GONE);
        } else {
            mDataBinding.ivWallpaperDownload.setVisibility(View.VISIBLE);
        }
        mDataBinding.ivWallpaperBack.setOnClickListener(this);
        mDataBinding.ivWallpaperDownload.setOnClickListener(this);
        mDataBinding.ivWallPaperConfirm.setOnClickListener(this);
        mDataBinding.flTips.setOnClickListener(this);

        recycler = mDataBinding.rvWallpaper;
        mDouYinLayoutManager = new DouYinLayoutManager(mContext);
        List<String> pathList = wallpaperDetailList;
        DouYinAdapter douYinAdapter = new DouYinAdapter();
        // The adapter shares the static list by reference.
        douYinAdapter.dataList = pathList;
        douYinAdapter.context = this;
        recycler.setLayoutManager(mDouYinLayoutManager);
        recycler.setAdapter(douYinAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_SET_LIVE_WALLPAPER) {
            // RESULT_OK shows the success text. Any other result, including a cancel, shows the
            // failure text.
            ToastUtils.showShort(getString(resultCode == RESULT_OK ? R.string.set_success : R.string.set_fail));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivWallpaperBack) {
            onBackPressed();
        } else if (id == R.id.flTips) {
            mDataBinding.flTips.setVisibility(View.GONE);
            SPUtils.getInstance("").put("hasFirstOpen", true);
            ToastUtils.showShort(R.string.know_tips);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivWallPaperConfirm) {
            if (FileUtils.isFileExists(wallpaperDetailsPath)) {
                VideoOpener.openVideo(this, Uri.parse(wallpaperDetailList.get(currentPos)));
                return;
            }
            // Looks the current URL up among stored downloads. An entry whose file exists is
            // opened directly. A stale entry is dropped and the video is downloaded again.
            flag = 2;
            // -1 means no stored download matches the current URL.
            int index = -1;
            for (int i = 0; i < mDownloadBeanList.size(); i++) {
                if (mDownloadBeanList.get(i).getNetworkUrl().equals(wallpaperDetailList.get(currentPos))) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                if (FileUtils.isFileExists(mDownloadBeanList.get(index).getDownloadPath())) {
                    // The stored file's absolute path is opened instead of the network URL.
                    VideoOpener.openVideo(this, Uri.parse(mDownloadBeanList.get(index).getDownloadPath().getAbsolutePath()));
                } else {
                    // The stale record is removed only from the in-memory list before the new
                    // download starts.
                    mDownloadBeanList.remove(index);
                    startDownloadWallpaper();
                }
            } else {
                startDownloadWallpaper();
            }
        } else if (id == R.id.ivWallpaperDownload) {
            flag = 1;
            int index = -1;
            for (int i = 0; i < mDownloadBeanList.size(); i++) {
                if (mDownloadBeanList.get(i).getNetworkUrl().equals(wallpaperDetailList.get(currentPos))) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                // Here an entry whose file exists shows a tip instead of downloading again.
                if (!FileUtils.isFileExists(mDownloadBeanList.get(index).getDownloadPath())) {
                    mDownloadBeanList.remove(index);
                    startDownloadWallpaper();
                } else {
                    String string;
                    try {
                        string = Utils.getApp().getString(R.string.video_download_tips);
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                        // If the string resource cannot be read, the toast shows the resource id
                        // as a number.
                        string = String.valueOf(R.string.video_download_tips);
                    }
                    ToastUtils.showLong(string);
                }
            } else {
                startDownloadWallpaper();
            }
        }
    }

    private void playVideo() {
        // Child 0 is the first attached page view. Its player gets a VideoPreparedCallback holding
        // the thumbnail view, and its play button gets a MultiClickListener with mode 0.
        View childAt = recycler.getChildAt(0);
        StandardGSYVideoPlayer player = childAt.findViewById(R.id.detail_player);
        ImageView playView = childAt.findViewById(R.id.img_play);
        ImageView thumbView = childAt.findViewById(R.id.img_thumb);
        player.setVideoAllCallBack(new VideoPreparedCallback(thumbView));
        playView.setOnClickListener(new MultiClickListener(player, 0));
    }

    private void releaseVideo(int position) {
        // position indexes the RecyclerView's attached children, not the adapter data, so it must
        // be below getChildCount.
        StandardGSYVideoPlayer player = recycler.getChildAt(position).findViewById(R.id.detail_player);
        player.release();
    }

    private void startDownloadWallpaper() {
        // Every download starts with this permission request, and WallpaperPermissionCallback
        // receives the activity to continue the work.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.get_permission_tips2))
                .callback(new WallpaperPermissionCallback(this))
                .request();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every GSY player once the activity is destroyed, so no video keeps playing
        // after the screen closes.
        GSYVideoManager.releaseAllVideos();
    }
}
