/*
 * Once the requested permission is granted, shows a loading dialog and downloads the URL at the
 * activity's current position into public storage, naming the file with the current time in
 * milliseconds plus .mp4 and reporting to the activity's download callback.
 */
package flc.ast.activity;

import com.stark.downloader.Downloader;

import czqf.zzbz.uwshd.R;

import stark.common.basic.utils.StkPermissionHelper;

public final class WallpaperPermissionCallback extends StkPermissionHelper.ACallback {

    public final WallpaperDetailsActivity activity;

    public WallpaperPermissionCallback(WallpaperDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        WallpaperDetailsActivity activity = this.activity;
        activity.showDialog(activity.getString(R.string.download_loading));
        Downloader.newTask(activity.mContext).url(WallpaperDetailsActivity.wallpaperDetailList.get(WallpaperDetailsActivity.currentPos)).saveToPublic(true).fileName(System.currentTimeMillis() + ".mp4").start(WallpaperDetailsActivity.getCallback(activity));
    }
}
