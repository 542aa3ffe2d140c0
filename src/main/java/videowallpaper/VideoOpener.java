package videowallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Sets a video as live wallpaper: remembers it for VideoWallpaperService and opens the system
 * preview of that service.
 */
public final class VideoOpener {
    private static final String PREFS = "video_wallpaper";
    private static final String KEY_URI = "video_uri";
    /** Same code as WallpaperDetailsActivity.REQ_SET_LIVE_WALLPAPER, read in its onActivityResult. */
    private static final int REQ_SET_LIVE_WALLPAPER = 1;

    private VideoOpener() {
    }

    /** Stores uri and starts the live wallpaper chooser for VideoWallpaperService. */
    public static void openVideo(Activity activity, Uri uri) {
        prefs(activity).edit().putString(KEY_URI, uri.toString()).commit();
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        new ComponentName(activity, VideoWallpaperService.class));
        activity.startActivityForResult(intent, REQ_SET_LIVE_WALLPAPER);
    }

    /** The video last passed to openVideo, or null when none was. */
    public static Uri getVideoUri(Context context) {
        String uri = prefs(context).getString(KEY_URI, null);
        return uri == null ? null : Uri.parse(uri);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
