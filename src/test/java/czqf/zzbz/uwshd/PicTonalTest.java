/*
 * Drives the tone screen on the red/blue picture. It first checks that the brightness tab and
 * panel are active and that confirming without a change only shows a tip, leaving the source
 * picture as the newest in the store. It then walks the brightness bar to 200 and checks the shown
 * pixels. It switches the contrast and saturation tabs through `assertPanel`, then saves and
 * checks that the saved picture equals the adjusted one.
 */
package czqf.zzbz.uwshd;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Tone tabs, a brightness drag, the no-change tip and the save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicTonalTest {
    @Before
    public void initUtils() {
        // utilcodex keeps the first test's app in a static.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void brightnessDragShowsAndSavesAdjustedPicture() throws Exception {
        TestSupport.addPicture("p.png", TestSupport.redBlue(300, 200));
        Activity tonal = TestSupport.openTool(R.id.ivEditTonal);
        ImageView image = tonal.findViewById(R.id.ivAdjustImage);
        TestSupport.waitFor(() -> image.getDrawable() != null);
        // Brightness is the tab shown when the screen opens.
        assertPanel(tonal, 0);

        tonal.findViewById(R.id.ivPicTonalConfirm).performClick();
        assertEquals(TestSupport.string(R.string.pic_tonal_tips), TestSupport.toast());
        // Still the untouched source picture, red on the left, which shows the no-change confirm
        // saved nothing new.
        assertEquals(0xFFFF0000, TestSupport.newestSavedPicture().getPixel(10, 100));

        // A finger drags the bar to 200: every channel +73, clamped.
        SeekBar bar = tonal.findViewById(R.id.sbBrightness);
        // The bar's padding and scale are not known, so the finger is moved one pixel at a time
        // from x=0 until progress reads 200.
        int x = 0;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Stops as soon as progress reaches 200, or at the bar's width so the loop cannot run
        // forever. The assertion after UP catches the second case.
        while (bar.getProgress() != 200 && ++x < bar.getWidth()) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, x, MotionEvent.ACTION_MOVE, x, 10, 0));
        }
        bar.dispatchTouchEvent(MotionEvent.obtain(0, x, MotionEvent.ACTION_UP, x, 10, 0));
        assertEquals(200, bar.getProgress());
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // Red 0xFF stays clamped at 0xFF, while green and blue go from 0 to 0x49 (73).
        assertEquals(0xFFFF4949, shown.getPixel(10, 100));
        // Blue half: red and green rise to 0x49 and blue stays clamped at 0xFF.
        assertEquals(0xFF4949FF, shown.getPixel(290, 100));

        tonal.findViewById(R.id.tvTintContrast).performClick();
        assertPanel(tonal, 1);
        tonal.findViewById(R.id.tvTintSaturation).performClick();
        assertPanel(tonal, 2);

        tonal.findViewById(R.id.ivPicTonalConfirm).performClick();
        TestSupport.waitFor(() -> TestSupport.string(R.string.save_success).equals(TestSupport.toast()));
        // `sameAs` compares pixels, so the file must match the bitmap shown after the drag.
        assertEquals(true, TestSupport.newestSavedPicture().sameAs(shown));
    }

    /** Only tab (0 brightness, 1 contrast, 2 saturation) is selected, and only its panel shown. */
    private static void assertPanel(Activity a, int tab) {
        // Each row pairs a tab with its panel, in tab order.
        int[][] ids = {{R.id.tvTintBrightness, R.id.llBrightness}, {R.id.tvTintContrast, R.id.llContrast},
                {R.id.tvTintSaturation, R.id.llSaturation}};
        for (int i = 0; i < 3; i++) {
            assertEquals(i == tab, a.findViewById(ids[i][0]).isSelected());
            // Exactly one panel is visible: that of the tab given, checked against every other
            // row.
            assertEquals(i == tab, a.findViewById(ids[i][1]).getVisibility() == View.VISIBLE);
        }
    }
}
