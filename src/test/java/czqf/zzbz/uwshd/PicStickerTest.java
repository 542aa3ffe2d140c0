/*
 * Opens the sticker screen on the white picture through `PicGraffitiTest.open`, checks that nine
 * stickers are offered, adds the first one and drags it by (-80, -40) on screen. The sticker
 * centre before and after the drag is taken from the sticker's matrix applied to its local point
 * (48, 48), then mapped back to picture pixels with the inverse of the image matrix. The saved
 * picture must show the sticker's colour at the new centre and white at the old one, and the
 * sticker bank must be empty afterwards.
 */
package czqf.zzbz.uwshd;

import static org.junit.Assert.*;

import android.graphics.*;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.Utils;
import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;
import flc.ast.activity.PicStickerActivity;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import sticker.StickerItem;

/** Add one of nine stickers, drag it, save. Shares PicGraffitiTest's open and drag. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicStickerTest {
    @Before
    public void initUtils() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void addsDragsAndSaves() throws Exception {
        PicStickerActivity a = PicGraffitiTest.open(R.id.ivEditSticker, PicStickerActivity.class);
        ImageViewTouch image = a.findViewById(R.id.ivPicStickerImage);
        StickerView stickers = a.findViewById(R.id.stickerView);
        RecyclerView list = a.findViewById(R.id.rvPicSticker);
        TestSupport.waitFor(() -> image.getDrawable() != null);
        assertEquals(9, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        assertEquals(1, stickers.getBank().size());
        StickerItem item = stickers.getBank().get(1);
        // The sticker's centre, before and after a drag by (-80, -40), on screen then in the picture.
        float[] p = {48, 48, 0, 0};
        // Maps only the first pair, giving the centre's screen position before the drag in p[0],
        // p[1].
        item.matrix.mapPoints(p, 0, p, 0, 1);
        PicGraffitiTest.drag(stickers, p[0], p[1], p[0] - 80, p[1] - 40);
        // The same local point through the updated matrix fills p[2], p[3], the centre after the
        // drag.
        item.matrix.mapPoints(p, 2, new float[]{48, 48}, 0, 1);
        // The sticker must follow the finger exactly, to within 0.01 px.
        assertEquals(p[0] - 80, p[2], 0.01);
        assertEquals(p[1] - 40, p[3], 0.01);
        Matrix inverse = new Matrix();
        // Inverting the image matrix turns all four screen values into picture pixels, which index
        // the saved bitmap.
        image.getImageViewMatrix().invert(inverse);
        inverse.mapPoints(p);

        a.findViewById(R.id.ivPicStickerConfirm).performClick();
        TestSupport.waitFor(() -> a.getString(R.string.save_success).equals(TestSupport.toast()));
        Bitmap saved = TestSupport.newestSavedPicture();
        assertEquals(0xFFF44336, saved.getPixel((int) p[2], (int) p[3]));
        assertEquals(Color.WHITE, saved.getPixel((int) p[0], (int) p[1]));
        // Saving must leave no stickers in the view's bank.
        assertTrue(stickers.getBank().isEmpty());
    }
}
