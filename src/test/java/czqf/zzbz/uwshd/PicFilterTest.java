/*
 * Adds a 300x200 red and blue picture and opens the filter tool through TestSupport.openTool. It
 * checks the twelve filter names against R.array.filters, then applies grayscale followed by
 * invert, sampling x=10 (red) and x=290 (blue) on row 100. Invert producing the inverse of the
 * original colours proves each filter starts from the original, not the last result. The saved
 * picture must equal the bitmap on screen.
 */
package czqf.zzbz.uwshd;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The twelve filter previews, one filter then another on the original, and the save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicFilterTest {
    @Before
    public void initUtils() {
        // The save runs off the main thread, where utilcodex cannot find the app itself.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void filtersApplyToOriginalAndSave() throws Exception {
        TestSupport.addPicture("p.png", TestSupport.redBlue(300, 200));
        Activity filter = TestSupport.openTool(R.id.ivEditFilter);
        ImageView image = filter.findViewById(R.id.ivPicFilterImage);
        RecyclerView list = filter.findViewById(R.id.rvPicFilter);
        TestSupport.waitFor(() -> image.getDrawable() != null && list.getChildCount() > 0);
        String[] names = filter.getResources().getStringArray(R.array.filters);
        // The adapter count and the string array must line up at every index.
        assertEquals(12, list.getAdapter().getItemCount());
        for (int i = 0; i < 12; i++) {
            assertEquals(names[i], ((TextView) item(list, i).findViewById(R.id.tvPicFilterName)).getText().toString());
        }

        item(list, 0).performClick(); // Grayscale
        // Filtering is asynchronous; the wait ends when the pixel is no longer the original opaque
        // red.
        TestSupport.waitFor(() -> shown(image).getPixel(10, 100) != 0xFFFF0000);
        // 0x4C is 76, about 0.299*255, and 0x1D is 29, about 0.114*255, matching luminance weights
        // for pure red and pure blue.
        assertEquals(0xFF4C4C4C, shown(image).getPixel(10, 100));
        assertEquals(0xFF1D1D1D, shown(image).getPixel(290, 100));
        assertEquals(true, selected(list, 0));

        // Kept by reference, so the next wait can detect a new bitmap object.
        Bitmap grey = shown(image);
        item(list, 2).performClick(); // Invert, of the original and not of the grey
        TestSupport.waitFor(() -> shown(image) != grey);
        // Inverting original red gives 0x00FFFF and blue gives 0xFFFF00. Inverting the grey
        // 0x4C4C4C would have given 0xB3B3B3.
        assertEquals(0xFF00FFFF, shown(image).getPixel(10, 100));
        assertEquals(0xFFFFFF00, shown(image).getPixel(290, 100));
        assertEquals(true, selected(list, 2));
        // Selecting a filter clears the previous one's selected state.
        assertEquals(false, selected(list, 0));

        filter.findViewById(R.id.ivPicFilterConfirm).performClick();
        TestSupport.waitFor(() -> TestSupport.string(R.string.save_success).equals(TestSupport.toast()));
        // sameAs compares size, config and every pixel, so the save must be exactly the displayed
        // result.
        assertEquals(true, TestSupport.newestSavedPicture().sameAs(shown(image)));
    }

    private static Bitmap shown(ImageView image) {
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    private static boolean selected(RecyclerView list, int position) {
        return item(list, position).findViewById(R.id.ivPicFilterShowImage).isSelected();
    }

    /** The item at position, scrolled into view. */
    private static View item(RecyclerView list, int position) {
        // Scrolling brings the position into layout, and idling runs that layout so the holder
        // exists.
        list.scrollToPosition(position);
        TestSupport.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
