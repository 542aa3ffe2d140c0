/*
 * Checks the picture picker behind each editing tool and the multi-select of the long-mosaic tool.
 * It adds three pictures plus one whose file is then deleted, and `openPicker` asserts that only
 * the three existing files are listed. For five tools, one tap on a cell starts the matching
 * screen, finishes the picker and stores the path in that screen's static field. For long mosaics,
 * confirming with nothing ticked only shows a tip. Ticks are numbered in tap order, and that order
 * is what reaches the next screen.
 */
package czqf.zzbz.uwshd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.HomeActivity;
import flc.ast.activity.*;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each tool opens the picker; one tap opens the tool, the long mosaic ticks several. */
@RunWith(RobolectricTestRunner.class)
public class SelectPicTest {
    @Before
    public void initUtils() {
        // Robolectric skips utilcodex's init provider (needed off the main thread)
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void eachToolGetsItsPicture() throws Exception {
        List<String> pics = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Small 40x30 pictures. Their paths are kept to find cells and to check what each
            // screen receives.
            pics.add(TestSupport.addPicture("p" + i + ".png", TestSupport.redBlue(40, 30)));
        }
        // The media-store entry remains while its file is gone. `openPicker` expects exactly three
        // listed, so such entries must be skipped.
        assertTrue(new File(TestSupport.addPicture("gone.png", TestSupport.redBlue(4, 4))).delete());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Matched by index with `screens` on the next line: tool i must open screen i.
        int[] tools = {R.id.ivEditPicProcess, R.id.ivEditFilter, R.id.ivEditSticker, R.id.ivEditGraffiti, R.id.ivEditTonal};
        Class<?>[] screens = {PicProcessActivity.class, PicFilterActivity.class, PicStickerActivity.class,
                PicGraffitiActivity.class, PicTonalActivity.class};
        for (int i = 0; i < tools.length; i++) {
            SelectPicActivity picker = openPicker(home, tools[i], pics);
            // Uses picture i % 3, so the five tools get pictures 0, 1, 2, 0, 1, the order expected
            // on the `assertArrayEquals` line.
            cell(picker, pics.get(i % 3)).performClick();
            assertEquals(screens[i].getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
            // A single tap must also close the picker.
            assertTrue(picker.isFinishing());
        }
        // Each screen receives its picture through a static path field rather than through the
        // intent.
        assertArrayEquals(new String[]{pics.get(0), pics.get(1), pics.get(2), pics.get(0), pics.get(1)},
                new String[]{PicProcessActivity.picProcessPath, PicFilterActivity.picFilterPath,
                        PicStickerActivity.picStickerPath, PicGraffitiActivity.picGraffitiPath, PicTonalActivity.picTonalPath});

        // The same home activity is reused. Its next started activity is the new picker intent.
        SelectPicActivity picker = openPicker(home, R.id.ivEditLongMosaics, pics);
        picker.findViewById(R.id.ivSelectPicConfirm).performClick();
        assertEquals(TestSupport.string(R.string.select_pic_tips), TestSupport.toast());
        // Confirming with no ticks starts nothing and keeps the picker open.
        assertNull(shadowOf(picker).getNextStartedActivity());
        assertFalse(picker.isFinishing());
        // Ticks picture 2 before picture 0, the reverse of their order in the store, so the check
        // can tell tap order from list order.
        cell(picker, pics.get(2)).performClick();
        cell(picker, pics.get(0)).performClick();
        assertEquals("1", badge(picker, pics.get(2)).getText().toString());
        assertEquals("2", badge(picker, pics.get(0)).getText().toString());
        // A cell that is not ticked hides its badge entirely.
        assertEquals(View.GONE, badge(picker, pics.get(1)).getVisibility());
        picker.findViewById(R.id.ivSelectPicConfirm).performClick();
        assertEquals(LongMosaicsActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        // The list follows tap order, not grid order.
        assertEquals(List.of(pics.get(2), pics.get(0)), LongMosaicsActivity.longMosaicsList);
    }

    /** Home tool -> the picker, once it lists exactly these pictures. */
    static SelectPicActivity openPicker(HomeActivity home, int tool, List<String> pics) throws Exception {
        home.findViewById(tool).performClick();
        SelectPicActivity picker = Robolectric.buildActivity(SelectPicActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Loading is asynchronous, so the test waits for data before reading it.
        TestSupport.waitFor(() -> adapter(picker).getData().size() > 0);
        List<String> shown = new ArrayList<>();
        adapter(picker).getData().forEach(e -> shown.add(e.getPath()));
        // Same size plus `containsAll` means exactly these paths, since the three added paths are
        // distinct.
        assertEquals(pics.size(), shown.size());
        assertTrue(shown.containsAll(pics));
        return picker;
    }

    /**
     * Finds the adapter position whose entry has this path and returns the bound row view. It
     * throws `AssertionError` if no entry has the path.
     */
    static View cell(SelectPicActivity picker, String path) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame lays the grid out
        RecyclerView rv = picker.findViewById(R.id.rvSelectPic);
        for (int i = 0; i < adapter(picker).getData().size(); i++) {
            if (adapter(picker).getItem(i).getPath().equals(path)) {
                return rv.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("not shown: " + path);
    }

    /**
     * The tick badge inside the cell, which shows the tap order number.
     */
    private static TextView badge(SelectPicActivity picker, String path) {
        return cell(picker, path).findViewById(R.id.tvSelectPicCheck);
    }

    private static BaseQuickAdapter<SelectMediaEntity, ?> adapter(SelectPicActivity picker) {
        return (BaseQuickAdapter<SelectMediaEntity, ?>) ((RecyclerView) picker.findViewById(R.id.rvSelectPic)).getAdapter();
    }
}
