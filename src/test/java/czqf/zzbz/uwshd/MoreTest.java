/*
 * Opens the online grid against a local ContentServer and drives SmartRefreshLayout through
 * load-more and refresh, counting adapter items. It then stops the server to check a failed
 * refresh, and removes the network to check that a tap is refused. Finally it restores the network
 * and checks the static fields a tap on position 3 fills for WallpaperDetailsActivity. Every step
 * goes through settle, because loads and animations run on the paused main looper.
 */
package czqf.zzbz.uwshd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import flc.ast.HomeActivity;
import flc.ast.activity.MoreActivity;
import flc.ast.activity.WallpaperDetailsActivity;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.ContentServer;
import stark.common.api.StkApi;

/** The online wallpapers grid: pages from the server, refresh, load-more, failure, taps. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {
    @Before
    public void initUtils() {
        // The utilcodex provider does not run again per test: without this it keeps an earlier test's app.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void gridPagesRefreshesAndOpensDetails() throws Exception {
        ContentServer server = ContentServer.start();
        System.setProperty(StkApi.BASE_URL_PROPERTY, server.baseUrl());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvHomeWallpaper).performClick();
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rv = more.findViewById(R.id.rvMore);
        SmartRefreshLayout fresh = more.findViewById(R.id.freshLayout);
        assertEquals(TestSupport.string(R.string.more_title),
                ((TextView) more.findViewById(R.id.tvMoreTitle)).getText().toString());
        // Two columns.
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        // The first page holds 20 items.
        settle(() -> rv.getAdapter().getItemCount() == 20);
        fresh.autoLoadMore();
        // Load-more appends 5, reaching 25, and the last entry is v25.
        settle(() -> rv.getAdapter().getItemCount() == 25);
        fresh.autoRefresh();
        // Refresh replaces the list with the first page again: 20, not 45.
        settle(() -> rv.getAdapter().getItemCount() == 20);
        fresh.autoLoadMore();
        settle(() -> rv.getAdapter().getItemCount() == 25);

        server.stop();
        fresh.autoRefresh();
        // Any toast counts, since the exact failure message is not fixed.
        settle(() -> TestSupport.toast() != null);
        assertFalse(TestSupport.toast().isEmpty());
        // The failed refresh keeps the 25 items already shown.
        assertEquals(25, rv.getAdapter().getItemCount());

        ConnectivityManager cm = (ConnectivityManager) more.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network the app sees no connection. The original network is saved so it
        // can be restored.
        shadowOf(cm).setActiveNetworkInfo(null);
        rv.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(TestSupport.string(R.string.link_network_tips), TestSupport.toast());
        // Null means the refused tap started nothing.
        assertNull(shadowOf(more).getNextStartedActivity());

        shadowOf(cm).setActiveNetworkInfo(network);
        rv.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent details = shadowOf(more).getNextStartedActivity();
        assertEquals(WallpaperDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(3, WallpaperDetailsActivity.currentPos);
        // The whole list is handed over, not just the tapped entry.
        assertEquals(25, WallpaperDetailsActivity.wallpaperDetailList.size());
        assertTrue(WallpaperDetailsActivity.wallpaperDetailList.get(24).endsWith("v25.mp4"));
        assertEquals(WallpaperDetailsActivity.wallpaperDetailList.get(3), WallpaperDetailsActivity.wallpaperDetailsPath);
    }

    /** Runs the looper (animations included) until the condition holds, then lets the layout settle. */
    private static void settle(BooleanSupplier condition) throws InterruptedException {
        TestSupport.waitFor(() -> {
            // Each poll advances the looper clock by 200 ms, so time-based animations move forward
            // between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
        // A further 3 seconds lets the animations finish and the layout bind holders after the
        // data arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }
}
