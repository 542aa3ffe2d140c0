/*
 * Handles the outcome of a wallpaper video download for WallpaperDetailsActivity. On success it
 * records the file against the current wallpaper entry, persists the whole download list, closes
 * the loading dialog, and then either shows a saved toast or opens the video. On failure it closes
 * the dialog and shows a failure toast. Progress and start events are ignored.
 */
package flc.ast.activity;

import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.google.gson.reflect.TypeToken;
import com.stark.downloader.Downloader;
import com.stark.downloader.FailCause;

import czqf.zzbz.uwshd.R;

import flc.ast.bean.DownloadBean;

import java.io.File;
import java.util.List;

import videowallpaper.VideoOpener;

import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.UriUtil;

public final class WallpaperDownloadCallback implements Downloader.ICallback {

    public final WallpaperDetailsActivity activity;

    public WallpaperDownloadCallback(WallpaperDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Uri uri) {
        File file = UriUtils.uri2File(uri);
        WallpaperDetailsActivity activity = this.activity;
        // The entry is read from currentPos when the download finishes, not when it began.
        WallpaperDetailsActivity.getDownloadBeanList(activity).add(new DownloadBean(WallpaperDetailsActivity.wallpaperDetailList.get(WallpaperDetailsActivity.currentPos), file));
        // The anonymous TypeToken keeps the List<DownloadBean> element type for Gson, and the full
        // list is rewritten on every completion.
        SPUtil.putObject(activity.mContext, WallpaperDetailsActivity.getDownloadBeanList(activity), new TypeToken<List<DownloadBean>>() {
        }.getType());
        activity.dismissDialog();
        if (WallpaperDetailsActivity.getFlag(activity) == 1) {
            ToastUtils.showShort(R.string.video_preserve_success);
        } else {
            VideoOpener.openVideo(activity, UriUtil.getVideoUri(activity.mContext, file.getAbsolutePath()));
        }
    }

    @Override
    public final void onFail(FailCause cause) {
        WallpaperDetailsActivity activity = this.activity;
        activity.dismissDialog();
        ToastUtils.showShort(activity.getString(R.string.download_fail));
    }

    @Override
    public final void onProgress(long downloadSize, long totalSize, int percent) {
    }

    @Override
    public final void onStart(int id) {
    }
}
