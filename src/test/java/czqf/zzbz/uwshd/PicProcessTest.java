/*
 * Drives the picture-processing screen on a 300x200 picture whose left half is red and right half
 * blue. It crops by dragging the crop box's right edge, restores the original, rotates, restores
 * again, then mirrors and saves. `shown` reads the bitmap the image view currently holds. Changes
 * are detected by reference, by waiting until it is no longer the original object. `click` drains
 * the main looper after each tap so posted work has run before the next check.
 */
package czqf.zzbz.uwshd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Crop by dragging the crop box, restore, rotate, mirror and save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicProcessTest {
    @Before
    public void initUtils() {
        // The save runs off the main thread, where utilcodex cannot find the app itself.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void cropRestoreRotateMirrorAndSave() throws Exception {
        TestSupport.addPicture("p.png", TestSupport.redBlue(300, 200));
        Activity a = TestSupport.openTool(R.id.ivEditPicProcess);
        ImageViewTouch image = a.findViewById(R.id.imageViewTouch);
        TestSupport.waitFor(() -> image.getDrawable() != null);
        // Kept by reference: the waits below compare against this object, and the restore must
        // hand it back.
        Bitmap original = shown(image);
        // The picture's rectangle on screen, used to aim the crop drag at its right edge and
        // centre.
        RectF r = image.getBitmapRect();
        // Makes sure the picture is laid out large enough for the drag below to be meaningful.
        assertTrue(r.width() > 100 && r.height() > 50);

        // Drag the crop box's right edge to the picture's middle.
        click(a, R.id.ivPicProcessTailor);
        View crop = a.findViewById(R.id.cropImgView);
        // The touch starts 2 px inside the picture's right edge at its vertical centre, so it
        // grabs the crop box's right edge rather than a corner.
        crop.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, r.right - 2, r.centerY(), 0));
        crop.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_MOVE, r.centerX() - 2, r.centerY(), 0));
        crop.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, r.centerX() - 2, r.centerY(), 0));
        click(a, R.id.ivPicProcessStart);
        // Applying the crop replaces the displayed bitmap, so the test waits until it is a
        // different object.
        TestSupport.waitFor(() -> shown(image) != original);
        Bitmap cropped = shown(image);
        // Half of the 300-pixel width, within 3 px, because the drag ended 2 px left of centre.
        // The height stays the full 200.
        assertEquals(150, cropped.getWidth(), 3);
        assertEquals(200, cropped.getHeight(), 3);
        // Red in both corners shows that only the red left half was kept.
        assertEquals(0xFFFF0000, cropped.getPixel(0, 0));
        assertEquals(0xFFFF0000, cropped.getPixel(cropped.getWidth() - 1, cropped.getHeight() - 1));

        click(a, R.id.ivPicProcessRestoreOriginImage);
        assertEquals(original, shown(image));

        click(a, R.id.tvPicProcessClose);
        // Rotation is checked right after Start, without waiting, as a 300x200 to 200x300 swap.
        click(a, R.id.ivPicProcessRotate);
        click(a, R.id.ivPicProcessStart);
        assertEquals(200, shown(image).getWidth());
        assertEquals(300, shown(image).getHeight());

        // Restores and closes first, so the mirror applies to the unrotated original.
        click(a, R.id.ivPicProcessRestoreOriginImage);
        click(a, R.id.tvPicProcessClose);
        click(a, R.id.ivPicProcessMirror);
        click(a, R.id.ivPicProcessStart);
        TestSupport.waitFor(() -> shown(image) != original);
        Bitmap mirrored = shown(image);
        assertEquals(300, mirrored.getWidth());
        // Mirrored horizontally: the right side is now blue at x=10 and the left side red at
        // x=290.
        assertEquals(0xFF0000FF, mirrored.getPixel(10, 100));
        assertEquals(0xFFFF0000, mirrored.getPixel(290, 100));

        click(a, R.id.ivPicProcessConfirm);
        TestSupport.waitFor(() -> TestSupport.string(R.string.save_success).equals(TestSupport.toast()));
        // `sameAs` compares size and pixels, so the saved file must match the mirrored bitmap
        // exactly.
        assertTrue(TestSupport.newestSavedPicture().sameAs(mirrored));
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        TestSupport.idle();
    }

    /**
     * Assumes the view holds a `BitmapDrawable`. Any other drawable makes the cast fail.
     */
    private static Bitmap shown(ImageViewTouch image) {
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }
}
