/*
 * Checks setting a video wallpaper from both sources. An online video from
 * `DownloadTest.openGrid`, served by a local `ContentServer`, is first downloaded on confirm. The
 * picker request only appears once the download finishes, and a second confirm reuses the saved
 * file. The OK and CANCELED results of the picker produce the success and fail toasts. A local
 * video starts the picker at once. Finally the wallpaper service's engine must start a looping
 * player when its surface is created.
 */
package czqf.zzbz.uwshd;

import static czqf.zzbz.uwshd.DownloadTest.newestVideo;
import static czqf.zzbz.uwshd.DownloadTest.tap;
import static czqf.zzbz.uwshd.TestSupport.string;
import static czqf.zzbz.uwshd.TestSupport.toast;
import static czqf.zzbz.uwshd.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.media.MediaPlayer;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.SurfaceView;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.HomeActivity;
import flc.ast.activity.SelectVideoActivity;
import flc.ast.activity.WallpaperDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import server.ContentServer;
import videowallpaper.VideoWallpaperService;

/**
 * Confirm opens the live-wallpaper picker for the app's service (downloading an online video first
 * unless recorded), the picker's result is reported, and the service plays the chosen video.
 */
@RunWith(RobolectricTestRunner.class)
public class SetWallpaperTest {
    @Before
    public void initUtils() {
        // utilcodex keeps the first test's app in a static.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void confirmOpensPickerAndReportsResult() throws Exception {
        // Stopped in `finally` so the server is shut down even if an assertion fails.
        ContentServer server = ContentServer.start();
        try {
            WallpaperDetailsActivity online = tap(DownloadTest.openGrid(server), R.id.rvMore, 0);
            // Drops earlier starts, so the next peeks only see what confirm requests.
            shadowOf(online).clearNextStartedActivities();
            online.findViewById(R.id.ivWallPaperConfirm).performClick();
            // Nothing yet: the download has to finish before the picker is requested.
            assertNull(shadowOf(online).peekNextStartedActivityForResult());
            waitFor(() -> shadowOf(online).peekNextStartedActivityForResult() != null);
            picker(online);
            // The download left a video in the store.
            String saved = newestVideo();
            assertNotNull(saved);
            online.findViewById(R.id.ivWallPaperConfirm).performClick();
            IntentForResult request = picker(online);
            // The newest video is unchanged, so the second confirm did not download again.
            assertEquals(saved, newestVideo());
            // Delivers the picker's result for the recorded request. The toast must report
            // success, and a cancel report failure.
            shadowOf(online).receiveResult(request.intent, Activity.RESULT_OK, null);
            assertEquals(string(R.string.set_success), toast());
            shadowOf(online).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
            assertEquals(string(R.string.set_fail), toast());
        } finally {
            server.stop();
        }

        // A local video of 5,000 ms. The server is already stopped, so this path works without the
        // network.
        TestSupport.addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "a.mp4", "video/mp4",
                Environment.DIRECTORY_MOVIES, new byte[]{1, 2, 3}, 5000);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvHomeLocalVideo).performClick();
        Activity videos = Robolectric.buildActivity(SelectVideoActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        // Waits until the first cell is bound, since `tap` clicks it by position.
        waitFor(() -> ((RecyclerView) videos.findViewById(R.id.rvSelectVideo))
                .findViewHolderForAdapterPosition(0) != null);
        WallpaperDetailsActivity details = tap(videos, R.id.rvSelectVideo, 0);
        details.findViewById(R.id.ivWallPaperConfirm).performClick();
        // Checked without waiting: for a local video the picker request is made right away.
        picker(details);

        // The service loops the chosen video (the tapped entry's uri) on the wallpaper surface.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(WallpaperDetailsActivity.wallpaperDetailList.get(0)),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        // A one-slot array, so the listener below can hand back the player the service creates.
        MediaPlayer[] player = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player[0] = p);
        // Creates the service and its engine, then signals a new surface from a fresh
        // `SurfaceView` holder.
        Robolectric.setupService(VideoWallpaperService.class).onCreateEngine()
                .onSurfaceCreated(new SurfaceView(details).getHolder());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player[0]).getState());
        assertTrue(player[0].isLooping());
    }

    /** The picker request that the activity started last: the app's wallpaper service, request code 1. */
    private static IntentForResult picker(Activity activity) {
        // Takes and removes the request, so a later call sees only newer ones.
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, request.requestCode);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, request.intent.getAction());
        assertEquals(new ComponentName(activity, VideoWallpaperService.class),
                request.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        return request;
    }
}
