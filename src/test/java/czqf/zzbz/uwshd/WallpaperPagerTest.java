/*
 * Drives the wallpaper detail pager end to end under Robolectric. It opens the grid against a
 * local content server and taps item 1. It then checks that the pager starts on that item, that
 * play hides the thumbnail and starts the player, and that paging releases that player and updates
 * the static current position. Finally it checks that the first-open tip dismisses with a toast
 * and stays hidden when the same intent is launched again.
 */
package czqf.zzbz.uwshd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import flc.ast.activity.WallpaperDetailsActivity;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;
import server.ContentServer;

/** The video pager opened from the grid: start page, play, paging, first-open tip, back. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperPagerTest {
    @Before
    public void freshApp() {
        // utilcodex keeps the first test's app in a static.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void pagesThroughVideosFromTappedItem() throws Exception {
        // Every data source reports a 1000 ms duration with no preparation delay, so prepareAsync
        // completes and the player can reach STARTED.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ContentServer server = ContentServer.start();
        Activity more = DownloadTest.openGrid(server);
        WallpaperDetailsActivity details = DownloadTest.tap(more, R.id.rvMore, 1);
        // Kept so the same launch can be rebuilt at the end to check that the tip dismissal is
        // remembered.
        Intent intent = details.getIntent();
        RecyclerView pager = details.findViewById(R.id.rvDynamic);
        LinearLayoutManager lm = (LinearLayoutManager) pager.getLayoutManager();
        // Lets the pager's initial layout and scroll to the tapped position run before the visible
        // position is read.
        TestSupport.idle();
        assertEquals(1, lm.findFirstVisibleItemPosition());
        View page = lm.findViewByPosition(1);
        page.findViewById(R.id.img_play).performClick();
        TestSupport.idle();
        assertEquals(View.GONE, page.findViewById(R.id.img_thumb).getVisibility());
        // The player's MediaPlayer is private, so it is read by reflection and kept to check its
        // state after paging.
        MediaPlayer player = ReflectionHelpers.getField(page.findViewById(R.id.detail_player), "mediaPlayer");
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());

        pager.smoothScrollToPosition(2);
        // Advances the main looper clock so the smooth scroll can finish before the scroll state
        // and position are checked.
        idleFor(3000);
        assertEquals(RecyclerView.SCROLL_STATE_IDLE, pager.getScrollState());
        assertEquals(2, lm.findFirstVisibleItemPosition());
        assertEquals(2, WallpaperDetailsActivity.currentPos);
        // END is the released state, so moving to page 2 released page 1's player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());

        View tips = details.findViewById(R.id.flTips);
        assertEquals(View.VISIBLE, tips.getVisibility());
        tips.performClick();
        assertEquals(View.GONE, tips.getVisibility());
        assertEquals(TestSupport.string(R.string.know_tips), TestSupport.toast());
        details.findViewById(R.id.ivWallpaperBack).performClick();
        assertTrue(details.isFinishing());
        WallpaperDetailsActivity again = Robolectric.buildActivity(WallpaperDetailsActivity.class, intent)
                .setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.flTips).getVisibility());
        server.stop();
    }

    private static boolean idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return true;
    }
}
