/*
 * Checks the local video list. It adds three videos to the media store, with durations of 65 s,
 * 754 s and 3 s, and deletes the third one's file. It opens the list from the home screen and
 * expects the two remaining entries in a three-column grid, each showing its duration as mm:ss and
 * carrying a content uri from the video table. Tapping the second entry opens the details pager at
 * position 1 over both uris, with the download button hidden.
 */
package czqf.zzbz.uwshd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.HomeActivity;
import flc.ast.activity.SelectVideoActivity;
import flc.ast.activity.WallpaperDetailsActivity;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device's videos with their durations; a tap opens the pager over them. */
@RunWith(RobolectricTestRunner.class)
public class SelectVideoTest {
    @Before
    public void initUtils() {
        // Robolectric skips utilcodex's init provider (needed off the main thread)
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void localVideosOpenThePager() throws Exception {
        Uri table = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String dir = Environment.DIRECTORY_MOVIES;
        byte[] data = {0, 0, 0, 1};
        // 65,000 ms is 65 s, expected as "01:05".
        String a = TestSupport.addMedia(table, "a.mp4", "video/mp4", dir, data, 65_000);
        // 754,000 ms is 754 s, or 12 min 34 s, expected as "12:34".
        String b = TestSupport.addMedia(table, "b.mp4", "video/mp4", dir, data, 754_000);
        assertTrue(new File(TestSupport.addMedia(table, "c.mp4", "video/mp4", dir, data, 3_000)).delete());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvHomeLocalVideo).performClick();
        SelectVideoActivity select = Robolectric.buildActivity(SelectVideoActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rv = select.findViewById(R.id.rvSelectVideo);
        BaseQuickAdapter<SelectMediaEntity, ?> adapter = (BaseQuickAdapter<SelectMediaEntity, ?>) rv.getAdapter();
        TestSupport.waitFor(() -> adapter.getData().size() == 2);
        // Lays out the grid so view holders exist for both positions.
        TestSupport.idle();
        assertEquals(3, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        Map<String, String> times = new HashMap<>();
        // Durations are collected by path because the order of the two entries is not asserted.
        for (int i = 0; i < 2; i++) {
            View cell = rv.findViewHolderForAdapterPosition(i).itemView;
            times.put(adapter.getItem(i).getPath(), ((TextView) cell.findViewById(R.id.tvSelectVideoTime)).getText().toString());
            // Each entry's uri must be a row uri under the video table, which the pager later
            // receives.
            assertTrue(adapter.getItem(i).getUri().startsWith(table + "/"));
        }
        assertEquals(Map.of(a, "01:05", b, "12:34"), times);

        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(select).getNextStartedActivity();
        assertEquals(WallpaperDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The pager opens at the tapped position.
        assertEquals(1, WallpaperDetailsActivity.currentPos);
        // The pager gets every listed uri, in adapter order, not just the tapped one.
        assertEquals(List.of(adapter.getItem(0).getUri(), adapter.getItem(1).getUri()),
                WallpaperDetailsActivity.wallpaperDetailList);
        WallpaperDetailsActivity details = Robolectric.buildActivity(WallpaperDetailsActivity.class, intent).setup().get();
        // A local video needs no download, so the button is hidden.
        assertEquals(View.GONE, details.findViewById(R.id.ivWallpaperDownload).getVisibility());
    }
}
