/*
 * Drives the download button end to end against a local ContentServer. openGrid reaches the online
 * grid, tap opens a details screen from a grid cell, and newestVideo reads the media store back.
 * The test's three phases depend on each other and must run in order. The first download of item 0
 * creates the file the later phases compare against. A repeat on item 0 is refused. With the
 * server stopped, item 1 fails. The helpers are static and package-visible.
 */
package czqf.zzbz.uwshd;

import static czqf.zzbz.uwshd.TestSupport.string;
import static czqf.zzbz.uwshd.TestSupport.toast;
import static czqf.zzbz.uwshd.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.HomeActivity;
import flc.ast.activity.MoreActivity;
import flc.ast.activity.WallpaperDetailsActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.ContentServer;
import stark.common.api.StkApi;

/**
 * The download button saves the online video into Movies once, remembers it, and reports failures.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * Runs before each test, so the utilcodex app always matches the current Robolectric
     * application.
     */
    @Before
    public void initUtils() {
        // utilcodex keeps the first test's app in a static.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void downloadSavesOnceAndReportsFailure() throws Exception {
        ContentServer server = ContentServer.start();
        try {
            Activity more = openGrid(server);
            WallpaperDetailsActivity details = tap(more, R.id.rvMore, 0);
            details.findViewById(R.id.ivWallpaperDownload).performClick();
            // The download is asynchronous, so this polls until the success toast appears.
            waitFor(() -> string(R.string.video_preserve_success).equals(toast()));
            String saved = newestVideo();
            assertTrue(saved, saved.contains("/" + Environment.DIRECTORY_MOVIES + "/"));
            // The saved copy must match the stub file byte for byte, not merely exist.
            assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/wallpaper/v01.mp4").toPath()),
                    Files.readAllBytes(new File(saved).toPath()));

            // Finishing first means the second tap builds a fresh details screen. Its refusal
            // toast is read without waiting, so the refusal must happen within the click.
            details.finish();
            details = tap(more, R.id.rvMore, 0);
            details.findViewById(R.id.ivWallpaperDownload).performClick();
            assertEquals(string(R.string.video_download_tips), toast());
            // The newest entry is unchanged, so the refused tap inserted no second copy.
            assertEquals(saved, newestVideo());

            server.stop();
            // The server is already down when item 1's screen is built and its download starts.
            details = tap(more, R.id.rvMore, 1);
            details.findViewById(R.id.ivWallpaperDownload).performClick();
            waitFor(() -> string(R.string.download_fail).equals(toast()));
            // The most recently created dialog must no longer be showing after the failure.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(saved, newestVideo());
        } finally {
            // On the normal path this follows the stop above, so stopping twice must be harmless.
            server.stop();
        }
    }

    /** Home -> online wallpapers, with the media permissions granted, once the grid is filled. */
    static Activity openGrid(ContentServer server) throws Exception {
        // Both media permissions are granted first, so no permission request interrupts the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        System.setProperty(StkApi.BASE_URL_PROPERTY, server.baseUrl());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvHomeWallpaper).performClick();
        // Robolectric starts nothing by itself. The intent the click recorded is replayed to build
        // MoreActivity with the same extras.
        Activity more = Robolectric.buildActivity(MoreActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView grid = more.findViewById(R.id.rvMore);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the auto refresh is delayed
        // A holder exists for position 1 only once at least two items are bound. The callers tap
        // positions 0 and 1.
        waitFor(() -> grid.findViewHolderForAdapterPosition(1) != null);
        return more;
    }

    /** Taps a grid item and opens the details screen it starts. */
    static WallpaperDetailsActivity tap(Activity list, int gridId, int position) {
        RecyclerView grid = list.findViewById(gridId);
        // Works only for positions currently laid out; for others the holder is null.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        return Robolectric.buildActivity(WallpaperDetailsActivity.class, shadowOf(list).getNextStartedActivity())
                .setup().get();
    }

    /** Path of the newest video in the media store. */
    static String newestVideo() {
        // Sorting by _ID descending puts the most recently inserted row first. DATA is its file
        // path.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.MediaColumns.DATA}, null, null,
                MediaStore.MediaColumns._ID + " DESC")) {
            // Null when the media store has no video.
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }
}
