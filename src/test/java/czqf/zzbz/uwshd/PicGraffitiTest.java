/*
 * Drives the graffiti screen end to end on a plain white 300x200 picture reached through the home
 * screen and the picker. Strokes are given in picture pixels and mapped through the image view's
 * matrix before they are sent as touches to the paint view. The test checks the eight swatches and
 * their single selection, measures stroke widths on the paint layer and toggles the eraser. It
 * then saves and reads pixels of the saved picture back in picture coordinates. The `open` and
 * `drag` helpers are package-visible and are reused by `PicStickerTest`.
 */
package czqf.zzbz.uwshd;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.view.*;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.Utils;
import com.stark.imgedit.view.CustomPaintView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;
import flc.ast.activity.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

/** Graffiti in eight colours, width slider, eraser, save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicGraffitiTest {
    /**
     * Listed in swatch order. The loop below compares child i with entry i, so the first entry,
     * pink, is also the colour selected when the screen opens.
     */
    private static final String[] COLORS = {"#FCB4B4", "#000000", "#E2E2E2", "#A6EA84", "#76C5FF", "#6378DE", "#956EFA", "#AC8EAA"};
    /**
     * Opaque ARGB form of the first swatch colour, compared with pixels read from the saved
     * picture.
     */
    private static final int PINK = 0xFFFCB4B4;

    @Before
    public void initUtils() {
        // Robolectric does not start the manifest's providers, so utilcodex's own init never runs.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void drawsErasesAndSaves() throws Exception {
        PicGraffitiActivity a = open(R.id.ivEditGraffiti, PicGraffitiActivity.class);
        ImageViewTouch image = a.findViewById(R.id.ivPicGraffitiImage);
        CustomPaintView paint = a.findViewById(R.id.customPaintView);
        RecyclerView swatches = a.findViewById(R.id.rvPicGraffiti);
        View erase = a.findViewById(R.id.ivPicGraffitiErase);
        // The picture loads in the background. Until a drawable is set, the view matrix used for
        // every stroke would not match the shown picture.
        TestSupport.waitFor(() -> image.getDrawable() != null);
        assertEquals(8, swatches.getAdapter().getItemCount());
        // Only the children the grid has laid out are checked, which may be fewer than the eight
        // items the adapter reports.
        for (int i = 0; i < swatches.getChildCount(); i++) {
            View item = swatches.getChildAt(i);
            assertEquals(Color.parseColor(COLORS[i]), ((ColorDrawable) item.findViewById(R.id.rlTextBg).getBackground()).getColor());
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, item.findViewById(R.id.rlTextSelector).getVisibility());
        }
        // Strokes are given in picture pixels and drawn where the screen shows them.
        Matrix m = image.getImageViewMatrix();
        // Pink stroke across y=30 in the default width. Its right part survives the eraser and is
        // checked at x=220 after saving.
        stroke(paint, m, 30, 30, 270, 30);
        swatches.getChildAt(1).performClick();
        // Lets the adapter rebind after the click, so the selector visibility checked next
        // reflects the new choice.
        TestSupport.idle();
        assertEquals(View.GONE, swatches.getChildAt(0).findViewById(R.id.rlTextSelector).getVisibility());
        assertEquals(View.VISIBLE, swatches.getChildAt(1).findViewById(R.id.rlTextSelector).getVisibility());
        // Black stroke at y=80, still in the default width, whose thickness is measured below.
        stroke(paint, m, 30, 80, 270, 80);
        View bar = a.findViewById(R.id.sbPicGraffiti);
        // Drags the width slider from 2 px inside its left edge to 2 px inside its right edge, at
        // mid height, so both touches land on the bar.
        drag(bar, 2, bar.getHeight() / 2f, bar.getWidth() - 2, bar.getHeight() / 2f);
        // Black stroke at y=130, drawn after the slider drag and so at the widest setting.
        stroke(paint, m, 30, 130, 270, 130);
        // The paint layer is read only after all three strokes. A pixel with any alpha counts as
        // painted.
        Bitmap layer = paint.getPaintBit();
        // Width 10 at first, 2 * 20 + 5 once the slider is dragged to its end.
        assertEquals(10, thickness(layer, m, 150, 80), 1.5);
        assertEquals(45, thickness(layer, m, 150, 130), 1.5);
        erase.performClick();
        assertTrue(erase.isSelected());
        // Erases along y=30 from x=30 to x=150, over the left part of the pink stroke only.
        stroke(paint, m, 30, 30, 150, 30);
        // Exactly zero here: at x=90 the eraser must clear the whole column of the pink stroke,
        // not just thin it.
        assertEquals(0, thickness(layer, m, 90, 30));
        // Choosing a colour must also switch the eraser off, which the next assertion checks.
        swatches.getChildAt(0).performClick();
        assertFalse(erase.isSelected());
        // Short pink stroke at y=180, drawn after the eraser was turned off by the swatch click.
        stroke(paint, m, 30, 180, 100, 180);

        a.findViewById(R.id.ivPicGraffitiConfirm).performClick();
        TestSupport.waitFor(() -> a.getString(R.string.save_success).equals(TestSupport.toast()));
        Bitmap saved = TestSupport.newestSavedPicture();
        // The save keeps the picture's own 300-pixel width, so the picture coordinates used for
        // the strokes index the saved bitmap directly.
        assertEquals(300, saved.getWidth());
        assertEquals(PINK, saved.getPixel(220, 30));
        // Erased part of the pink line: the white picture shows through.
        assertEquals(Color.WHITE, saved.getPixel(90, 30));
        assertEquals(Color.BLACK, saved.getPixel(150, 80));
        assertEquals(Color.BLACK, saved.getPixel(150, 130));
        assertEquals(PINK, saved.getPixel(60, 180));
        // The gap between the y=30 and y=80 strokes stays untouched white.
        assertEquals(Color.WHITE, saved.getPixel(150, 55));
    }

    /** Painted pixels in the column through (x, y), up to 26 either side. */
    private static int thickness(Bitmap layer, Matrix m, float x, float y) {
        // The picture point is mapped to screen coordinates, because the layer is indexed in the
        // paint view's pixels.
        float[] p = {x, y};
        m.mapPoints(p);
        int n = 0;
        // Scans rows from 26 above to 26 below the mapped point, 53 rows in all, so the count can
        // never exceed 53.
        for (int j = (int) p[1] - 26; j <= p[1] + 26; j++) {
            n += Color.alpha(layer.getPixel((int) p[0], j)) > 0 ? 1 : 0;
        }
        return n;
    }

    private static void stroke(View v, Matrix m, float x1, float y1, float x2, float y2) {
        // Both endpoints are mapped in one call: pairs are read as (x1, y1) and (x2, y2).
        float[] p = {x1, y1, x2, y2};
        m.mapPoints(p);
        drag(v, p[0], p[1], p[2], p[3]);
    }

    /**
     * Sends one straight segment: DOWN at the start, a single MOVE to the end, then UP there, with
     * event times 0, 10 and 20 ms.
     */
    static void drag(View v, float x1, float y1, float x2, float y2) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x1, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x2, y2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x2, y2, 0));
        // Runs work the view posted while handling the touches before the caller inspects the
        // result.
        TestSupport.idle();
    }

    /** Home -> tool -> picker -> the one white 300x200 picture -> the tool's screen. */
    static <T extends Activity> T open(int tool, Class<T> cls) throws Exception {
        // Plain white, so any non-white pixel in the saved picture comes from the tool.
        Bitmap white = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        // Registers the picture in the media store so the picker lists it. `openTool` taps the
        // picker's first cell.
        TestSupport.addPicture("white.png", white);
        Activity screen = TestSupport.openTool(tool);
        // Fails early if the tool button led to a different screen than the caller expects.
        assertEquals(cls, screen.getClass());
        return cls.cast(screen);
    }
}
