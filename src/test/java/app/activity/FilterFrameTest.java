/*
 * Robolectric tests for the filter and frame editors. Each test starts the activity with an intent
 * that carries a freshly written 40 by 30 single-colour PNG and a start position. The test then
 * taps list rows, uses idleUntil to wait for off-thread filtering or saving, and checks three
 * things: which bitmap the image view shows, which row is selected, and what pixels or size the
 * saved file has. setUp empties myPics, so after one save myPics()[0] is that save's file.
 * GraffitiTest reuses editorIntent and tapItem.
 */
package app.activity;

import static app.activity.TestSupport.idleUntil;
import static app.activity.TestSupport.lastToast;
import static app.activity.TestSupport.myPics;
import static app.activity.TestSupport.writePng;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import bean.FrameItem;
import flc.ast.R;

@RunWith(RobolectricTestRunner.class)
public class FilterFrameTest {
    /**
     * Every pixel of the test picture has this colour, so an unfiltered save must read back
     * exactly this value at any pixel, such as (5, 5).
     */
    private static final int SOURCE = Color.rgb(200, 100, 50);

    static Intent editorIntent(Class<?> editor, int position) {
        // The editor receives a one-path list, while Position sets its starting filter or frame:
        // in the frame test, 2 opens with frame_3.
        File picture = writePng(new File(RuntimeEnvironment.getApplication().getCacheDir(), "src.png"), 40, 30, SOURCE);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        return new Intent(RuntimeEnvironment.getApplication(), editor).putExtra("PicPathList", paths).putExtra("Position", position);
    }

    @Before
    public void setUp() {
        TestSupport.clearMyPics();
    }

    static void tapItem(RecyclerView list, int position) {
        // Scrolling and then idling the main looper lets the RecyclerView lay out the row; for a
        // row that is not laid out, findViewHolderForAdapterPosition returns null and the click
        // would throw.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static Bitmap shown(ImageView view) {
        // This assumes the view holds a BitmapDrawable. Callers compare with assertSame, which
        // checks that the very bitmap object is displayed, not an equal copy.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void filterTapThenSaveWritesTheFilteredPicture() throws Exception {
        FilterActivity activity = Robolectric.buildActivity(FilterActivity.class, editorIntent(FilterActivity.class, 0)).setup().get();
        assertSame(FilterActivity.getImgBitmap(activity), shown(activity.mDataBinding.ivImg));

        tapItem(activity.mDataBinding.rvFilter, 1);
        // The filter is applied off the main thread, so the test polls until the filtered bitmap
        // exists before reading it.
        idleUntil(() -> FilterActivity.getFilterBitmap(activity) != null);
        int grey = FilterActivity.getFilterBitmap(activity).getPixel(5, 5);
        // Row 1 gives equal red, green and blue, which is grey, while the original bitmap keeps
        // SOURCE. This shows that filtering writes a new bitmap and leaves the source untouched.
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));
        assertEquals(SOURCE, FilterActivity.getImgBitmap(activity).getPixel(5, 5));
        assertSame(FilterActivity.getFilterBitmap(activity), shown(activity.mDataBinding.ivImg));

        activity.findViewById(R.id.ivFilterSave).performClick();
        // The toast signals the end of the save, so waiting for it ensures the file is written
        // before it is decoded.
        idleUntil(() -> lastToast() != null);
        assertEquals(grey, BitmapFactory.decodeFile(myPics()[0].getPath()).getPixel(5, 5));
        assertEquals("保存成功！", lastToast());
        assertEquals(1, myPics().length);

        // Tapping row 0 shows the original bitmap again. The folder and toasts are then cleared so
        // that the second idleUntil waits for the new save's toast instead of finding the old one.
        tapItem(activity.mDataBinding.rvFilter, 0);
        assertSame(FilterActivity.getImgBitmap(activity), shown(activity.mDataBinding.ivImg));
        TestSupport.clearMyPics();
        ShadowToast.reset();
        activity.findViewById(R.id.ivFilterSave).performClick();
        idleUntil(() -> lastToast() != null);
        assertEquals(SOURCE, BitmapFactory.decodeFile(myPics()[0].getPath()).getPixel(5, 5));
    }

    @Test
    public void filtersDifferAndStartAtPosition() throws Exception {
        FilterActivity activity = Robolectric.buildActivity(FilterActivity.class, editorIntent(FilterActivity.class, 3)).setup().get();
        // Start position 3 applies a filter at launch, so a filtered bitmap appears without any
        // tap.
        idleUntil(() -> FilterActivity.getFilterBitmap(activity) != null);
        assertTrue(activity.mDataBinding.rvFilter.getAdapter().getItemCount() == 8);
        int cold = FilterActivity.getFilterBitmap(activity).getPixel(1, 1);
        tapItem(activity.mDataBinding.rvFilter, 2);
        // The wait ends once row 2's output at (1, 1) differs from row 3's, which shows that
        // different rows give different filters.
        idleUntil(() -> FilterActivity.getFilterBitmap(activity).getPixel(1, 1) != cold);
        assertNotEquals(SOURCE, cold);
    }

    @Test
    public void saveWithoutFilterWritesTheOriginal() throws Exception {
        FilterActivity activity = Robolectric.buildActivity(FilterActivity.class, editorIntent(FilterActivity.class, 0)).setup().get();
        activity.findViewById(R.id.ivFilterSave).performClick();
        idleUntil(() -> lastToast() != null);
        assertEquals(SOURCE, BitmapFactory.decodeFile(myPics()[0].getPath()).getPixel(5, 5));
    }

    @Test
    public void framePickSwapsTheFrameAndSaveWritesTheViewSize() throws Exception {
        FrameActivity activity = Robolectric.buildActivity(FrameActivity.class, editorIntent(FrameActivity.class, 2)).setup().get();
        ImageView frame = activity.mDataBinding.frameView.getModelImgView();
        // Frame resources are numbered one above the position: position 2 shows frame_3 and, after
        // tapping row 5, frame_6.
        assertEquals(R.drawable.frame_3, shadowOf(frame.getDrawable()).getCreatedFromResId());

        tapItem(activity.mDataBinding.rvFrame, 5);
        assertEquals(R.drawable.frame_6, shadowOf(frame.getDrawable()).getCreatedFromResId());
        FrameAdapterCheck.assertOnlySelected(activity, 5);

        activity.findViewById(R.id.ivFrameSave).performClick();
        // The save button is unclickable while the save runs and becomes clickable again after the
        // toast. The saved size is that of the frame view, not the 40 by 30 source.
        assertFalse(activity.mDataBinding.ivSave.isClickable());
        idleUntil(() -> lastToast() != null);
        Bitmap saved = BitmapFactory.decodeFile(myPics()[0].getPath());
        assertEquals(activity.mDataBinding.frameView.getWidth(), saved.getWidth());
        assertEquals(activity.mDataBinding.frameView.getHeight(), saved.getHeight());
        assertTrue(activity.mDataBinding.ivSave.isClickable());
    }

    static final class FrameAdapterCheck {
        /**
         * Checks every row: only the given position is selected, and row i's icon is the resource
         * named frame_icon_(i+1); for example, row 5 gives frame_icon_6.
         */
        static void assertOnlySelected(FrameActivity activity, int position) {
            RecyclerView list = activity.mDataBinding.rvFrame;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                FrameItem item = ((flc.ast.adapter.FrameAdapter) list.getAdapter()).getItem(i);
                assertEquals(i == position, item.selected);
                assertEquals("frame_icon_" + (i + 1), activity.getResources().getResourceEntryName(item.iconResId));
            }
        }
    }
}
