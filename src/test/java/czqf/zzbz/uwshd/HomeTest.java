/*
 * Taps each home entry in turn and checks both the started intent and the static fields the target
 * screen reads. tools and types are parallel arrays: entry i of one belongs to entry i of the
 * other. Each click is followed by exactly one call to started, which consumes the recorded
 * intent, so each check sees only its own click.
 */
package czqf.zzbz.uwshd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import flc.ast.HomeActivity;
import flc.ast.activity.MoreActivity;
import flc.ast.activity.SelectPicActivity;
import flc.ast.activity.SelectVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher shows the six tools and the two entries, and each opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void eachEntryOpensItsScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        int[] tools = {R.id.ivEditPicProcess, R.id.ivEditFilter, R.id.ivEditSticker, R.id.ivEditLongMosaics,
                R.id.ivEditGraffiti, R.id.ivEditTonal};
        int[] types = {SelectPicActivity.TYPE_PROCESS, SelectPicActivity.TYPE_FILTER, SelectPicActivity.TYPE_STICKER,
                SelectPicActivity.TYPE_LONG_MOSAICS, SelectPicActivity.TYPE_GRAFFITI, SelectPicActivity.TYPE_TONAL};
        for (int i = 0; i < tools.length; i++) {
            home.findViewById(tools[i]).performClick();
            assertEquals(SelectPicActivity.class.getName(), started(home).getComponent().getClassName());
            // The click sets the static type before starting the picker, so the test reads it
            // directly.
            assertEquals(types[i], SelectPicActivity.type);
        }
        home.findViewById(R.id.tvHomeLocalVideo).performClick();
        assertEquals(SelectVideoActivity.class.getName(), started(home).getComponent().getClassName());
        home.findViewById(R.id.tvHomeWallpaper).performClick();
        assertEquals(MoreActivity.class.getName(), started(home).getComponent().getClassName());
        // The wallpaper entry passes its hash id and title through static fields rather than
        // intent extras.
        assertEquals("wallpaper", MoreActivity.moreHashId);
        assertEquals(home.getString(R.string.more_title), MoreActivity.moreTitle);
    }

    private static Intent started(HomeActivity home) {
        // Returns and removes the oldest unconsumed intent, or null when none was started.
        return shadowOf(home).getNextStartedActivity();
    }
}
