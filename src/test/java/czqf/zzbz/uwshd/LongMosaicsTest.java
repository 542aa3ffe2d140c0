/*
 * Picks a 300x200 picture and a 150x100 green one, in that order, and opens LongMosaicsActivity
 * from the intent the confirm records. The sizes make the joined dimensions show the layout. A
 * vertical join scales green to width 300 (300x200) and stacks it below, giving 300x400. A
 * horizontal join scales it to height 200 (300x200) beside the first, giving 600x200. The style
 * button toggles between the two; the saved result must be the vertical one.
 */
package czqf.zzbz.uwshd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import flc.ast.HomeActivity;
import flc.ast.activity.LongMosaicsActivity;
import flc.ast.activity.SelectPicActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The picked pictures joined top to bottom or side by side, and the join saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LongMosaicsTest {
    @Before
    public void initUtils() {
        // Robolectric skips utilcodex's init provider (needed off the main thread)
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void joinsPickedPicturesAndSaves() throws Exception {
        // Half the first picture in each direction, so matching either its width or its height
        // doubles it.
        Bitmap green = Bitmap.createBitmap(150, 100, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        List<String> pics = List.of(TestSupport.addPicture("a.png", TestSupport.redBlue(300, 200)),
                TestSupport.addPicture("b.png", green));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SelectPicActivity picker = SelectPicTest.openPicker(home, R.id.ivEditLongMosaics, pics);
        // Click order is pick order, so a.png comes first, on top in the vertical join.
        SelectPicTest.cell(picker, pics.get(0)).performClick();
        SelectPicTest.cell(picker, pics.get(1)).performClick();
        picker.findViewById(R.id.ivSelectPicConfirm).performClick();
        LongMosaicsActivity mosaic = Robolectric.buildActivity(LongMosaicsActivity.class,
                shadowOf(picker).getNextStartedActivity()).setup().get();
        SubsamplingScaleImageView shown = mosaic.findViewById(R.id.scaleImgView);
        // The first layout shown is vertical.
        waitShown(shown, 300, 400);
        mosaic.findViewById(R.id.ivLongMosaicsStyle).performClick();
        waitShown(shown, 600, 200);
        // A second press toggles back, so the style is a two-way switch.
        mosaic.findViewById(R.id.ivLongMosaicsStyle).performClick();
        waitShown(shown, 300, 400);

        // The save runs off the main thread, so the test waits for its toast.
        mosaic.findViewById(R.id.ivLongMosaicsConfirm).performClick();
        TestSupport.waitFor(() -> TestSupport.string(R.string.save_success).equals(TestSupport.toast()));
        Bitmap saved = TestSupport.newestSavedPicture();
        assertEquals(300, saved.getWidth());
        assertEquals(400, saved.getHeight());
        // Points 10,10 and 290,190 lie in the first picture (y below 200) and 290,390 in the
        // second. The colours therefore confirm the stacking order.
        assertEquals(Color.RED, saved.getPixel(10, 10));
        assertEquals(Color.BLUE, saved.getPixel(290, 190));
        assertEquals(Color.GREEN, saved.getPixel(290, 390));
    }

    private static void waitShown(SubsamplingScaleImageView view, int width, int height) throws Exception {
        // getSWidth and getSHeight are the source image's size, so the wait ends only once the
        // joined bitmap is loaded.
        TestSupport.waitFor(() -> view.getSWidth() == width && view.getSHeight() == height);
    }
}
