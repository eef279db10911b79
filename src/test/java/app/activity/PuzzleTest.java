/*
 * Exercises the puzzle editor with CopyingBitmapShadow installed. start writes solid-blue test
 * PNGs into the cache, launches PuzzleActivity with their paths and a layout position, and keeps
 * its binding. save clicks the save button, waits for the toast and decodes the first file in the
 * picture folder. The tests cover a layout list that matches the picture count, side-by-side and
 * stacked strips with their 1024 limit, an undecodable picture, and switching layouts.
 */
package app.activity;

import static app.activity.FilterFrameTest.tapItem;
import static app.activity.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.*;
import android.os.Looper;
import android.view.View;

import com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import flc.ast.R;
import flc.ast.databinding.ActivityPuzzleBinding;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CopyingBitmapShadow.class)
public class PuzzleTest {
    private PuzzleActivity activity;
    private ActivityPuzzleBinding b;

    /** Pictures 40 wide (the second w) of heights h, in blues 0x10, 0x20, ... */
    private void start(int position, int w, int... h) {
        // Empties the picture folder, so myPics()[0] in save is this test's output.
        clearMyPics();
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < h.length; i++) {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p" + i + ".png");
            // Only picture 1 takes width w. The blue byte is 0x10 times (i+1), so i=0 gives
            // 0xFF000010 and i=1 gives 0xFF000020.
            paths.add(writePng(f, i == 1 ? w : 40, h[i], 0xFF000000 | 0x10 * (i + 1)).getPath());
        }
        activity = Robolectric.buildActivity(PuzzleActivity.class, new Intent(RuntimeEnvironment.getApplication(), PuzzleActivity.class)
                .putExtra("PicPathList", paths).putExtra("Position", position)).setup().get();
        b = activity.mDataBinding;
    }

    private Bitmap save() throws Exception {
        b.ivSave.performClick();
        // The button is off while the save runs and back on after its toast.
        assertFalse(b.ivSave.isClickable());
        idleUntil(() -> lastToast() != null);
        assertTrue(b.ivSave.isClickable());
        return BitmapFactory.decodeFile(myPics()[0].getPath());
    }

    private NumberStraightLayout layout() {
        return (NumberStraightLayout) b.puzzleView.getPuzzleLayout();
    }

    @Test
    public void layoutsMatchTheCountAndSaveWritesTheView() throws Exception {
        // Three pictures at position 1: three layouts are offered, the puzzle has three areas with
        // theme 1, and layout item 1 is marked selected.
        start(1, 40, 30, 30, 30);
        assertEquals(3, b.rvLayout.getAdapter().getItemCount());
        assertEquals(3, layout().getAreaCount());
        assertEquals(1, layout().getTheme());
        assertTrue(b.rvLayout.getLayoutManager().findViewByPosition(1).isSelected());
        Bitmap saved = save();
        // The saved image has the puzzle view's width and height.
        assertEquals(b.puzzleView.getWidth(), saved.getWidth());
        assertEquals(b.puzzleView.getHeight(), saved.getHeight());
    }

    @Test
    public void stripsJoinSideBySideOrStacked() throws Exception {
        start(0, 20, 30, 30);
        // The background tab shows its panel, hides the layout list and takes the selected-tab
        // drawable, while the layout tab has no background.
        b.tvBgSet.performClick();
        assertEquals(View.VISIBLE, b.bgSetPanel.getVisibility());
        assertEquals(View.GONE, b.rvLayout.getVisibility());
        assertEquals(R.drawable.tab_selected, shadowOf(b.tvBgSet.getBackground()).getCreatedFromResId());
        assertNull(b.tvLayoutSet.getBackground());

        // Side by side, a 40-wide and a 20-wide picture at height 30 give 60x30. Pixel x=39 has
        // the first picture's colour and x=40 the second's.
        b.ivVPin.performClick();
        idleUntil(() -> PuzzleActivity.getOriBitmap(activity) != null);
        assertEquals(View.GONE, b.puzzleView.getVisibility());
        assertEquals(60, b.ivPinTu.getSWidth());
        Bitmap saved = save();
        assertEquals(60, saved.getWidth());
        assertEquals(30, saved.getHeight());
        assertEquals(0xFF000010, saved.getPixel(39, 5));
        assertEquals(0xFF000020, saved.getPixel(40, 5));

        // Stacking scales the 20x30 second picture to width 40, which makes it 60 tall, so the
        // result is 40 by 30+60.
        b.ivOneSize.performClick();
        idleUntil(() -> PuzzleActivity.getOriBitmap(activity).getWidth() == 40);
        assertEquals(30 + 60, PuzzleActivity.getOriBitmap(activity).getHeight());
        // Two 10x2048 bitmaps joined side by side come out 1024 high. Stacking a 2048-wide bitmap
        // comes out 1024 wide.
        Bitmap tall = Bitmap.createBitmap(10, 2048, Bitmap.Config.ARGB_8888);
        assertEquals(1024, PuzzleActivity.joinHorizontal(activity, tall, tall).getHeight());
        assertEquals(1024, PuzzleActivity.joinVertical(activity, Bitmap.createBitmap(2048, 10, Bitmap.Config.ARGB_8888), tall).getWidth());
    }

    @Test
    public void undecodablePictureLeavesItsAreaAndTheStripEmpty() throws Exception {
        ShadowBitmapFactory.setAllowInvalidImageData(false); // decodeFile gives null, as on Android
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File bad = new File(dir, "bad.png");
        Files.write(bad.toPath(), new byte[] {1, 2, 3});
        // The second path holds three bytes that are not an image.
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(writePng(new File(dir, "p0.png"), 40, 30, Color.BLUE).getPath(), bad.getPath()));
        activity = Robolectric.buildActivity(PuzzleActivity.class, new Intent(RuntimeEnvironment.getApplication(), PuzzleActivity.class)
                .putExtra("PicPathList", paths)).setup().get();
        b = activity.mDataBinding;
        // The bitmap list gets one entry per path, with null for the file that failed to decode.
        idleUntil(() -> PuzzleActivity.getBmpList(activity).size() == 2);
        assertNull(PuzzleActivity.getBmpList(activity).get(1));
        Thread.sleep(200); // the load's accept, which also closes the dialog, follows the list at once
        shadowOf(Looper.getMainLooper()).idle();
        // Joining side by side with a null bitmap shows the dialog, then closes it and leaves no
        // joined bitmap.
        b.ivVPin.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(PuzzleActivity.getOriBitmap(activity));
    }

    @Test
    public void pickingAnotherLayoutChangesTheAreas() {
        start(0, 40, 30, 30, 30, 30);
        assertEquals(0, layout().getTheme());
        // Area 0's width in a 100x100 frame, kept to compare with after the switch.
        float before = layout().getAreaBounds(0, 100, 100).width();
        // Tapping layout item 1 switches to theme 1 and keeps four areas.
        tapItem(b.rvLayout, 1);
        assertEquals(1, layout().getTheme());
        assertEquals(4, layout().getAreaCount());
        assertNotEquals(before, layout().getAreaBounds(0, 100, 100).width(), 0.1f);
    }
}
