/*
 * Robolectric tests for GraffitiActivity, run with CopyingBitmapShadow so that a whole-bitmap
 * createBitmap copy behaves as on a device. start clears the saved pictures and keeps the
 * activity's binding. stroke draws one horizontal touch line and returns a single layer pixel. The
 * tests compare that pixel across colour, brush width, eraser and brush choices, then check which
 * tab icons and lists show and what size the saved file has.
 */
package app.activity;

import static app.activity.FilterFrameTest.editorIntent;
import static app.activity.FilterFrameTest.tapItem;
import static app.activity.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

import flc.ast.R;
import flc.ast.adapter.Color2Adapter;
import flc.ast.databinding.ActivityGraffitiBinding;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CopyingBitmapShadow.class)
public class GraffitiTest {
    private ActivityGraffitiBinding b;

    private void start(int position) {
        clearMyPics();
        b = Robolectric.buildActivity(GraffitiActivity.class, editorIntent(GraffitiActivity.class, position)).setup().get().mDataBinding;
    }

    /** Strokes y=16 from x=16 to 40; the drawn pixel at (30, 16). */
    private int stroke() {
        // Each pair holds an action and an x. obtain takes the down time, event time, action, x, y
        // and meta state, so all three events sit at y 16, and they go straight to the drawing
        // view.
        for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 16}, {MotionEvent.ACTION_MOVE, 30}, {MotionEvent.ACTION_UP, 40}}) {
            b.graffitiView.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], e[1], 16, 0));
        }
        return b.graffitiView.getLayerBitmap().getPixel(30, 16);
    }

    private static int icon(ImageView v) {
        // The shadow reports the resource id the drawable was created from, which tells the tests
        // which on or off icon a button shows.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void colourStrokeThenSaveWritesTheDrawingArea() throws Exception {
        start(0);
        idleUntil(() -> b.picImage.getDrawable() != null);
        // The width bar starts at 10 out of a maximum of 50.
        assertEquals(10, b.widthSeekBar.getProgress());
        assertEquals(50, b.widthSeekBar.getMax());
        b.colorBtn.performClick();
        assertEquals(16, b.colorList.getAdapter().getItemCount());
        // The colour list has 16 rows, and row 2 draws #FF7272.
        tapItem(b.colorList, 2);
        int red = Color.parseColor("#FF7272");
        assertEquals(red, stroke());
        // At width 10, the stroke reaches (30, 20), four pixels below the line. After the layer is
        // erased to transparent and redrawn at width 2, that pixel stays 0.
        assertEquals(red, b.graffitiView.getLayerBitmap().getPixel(30, 20));
        b.widthSeekBar.setProgress(2);
        b.graffitiView.getLayerBitmap().eraseColor(0);
        stroke();
        assertEquals(0, b.graffitiView.getLayerBitmap().getPixel(30, 20));

        b.saveBtn.performClick();
        // Saving disables the button until the toast shows; the file's size is that of the whole
        // drawing layout.
        assertFalse(b.saveBtn.isEnabled());
        idleUntil(() -> lastToast() != null);
        assertEquals("保存成功！", lastToast());
        Bitmap saved = BitmapFactory.decodeFile(myPics()[0].getPath());
        assertEquals(b.graffitiLayout.getWidth(), saved.getWidth());
        assertEquals(b.graffitiLayout.getHeight(), saved.getHeight());
        assertTrue(b.saveBtn.isEnabled());
    }

    @Test
    public void tabsCloseEachOther() {
        start(0);
        // The tabs are exclusive: opening one hides the other's list and switches both icons
        // between their on and off drawables.
        b.colorBtn.performClick();
        assertEquals(View.GONE, b.sizeList.getVisibility());
        assertEquals(R.drawable.tab_color_on, icon(b.colorBtn));
        b.sizeBtn.performClick();
        assertEquals(View.GONE, b.colorList.getVisibility());
        assertEquals(View.VISIBLE, b.sizeList.getVisibility());
        assertEquals(R.drawable.tab_color_off, icon(b.colorBtn));
        assertEquals(R.drawable.tab_brush_on, icon(b.sizeBtn));
        b.colorBtn.performClick();
        assertEquals(View.VISIBLE, b.colorList.getVisibility());
        assertEquals(R.drawable.tab_brush_off, icon(b.sizeBtn));
    }

    @Test
    public void eraserTogglesAndErases() {
        start(0);
        assertNotEquals(0, stroke());
        b.eraserBtn.performClick();
        assertEquals(R.drawable.eraser_on, icon(b.eraserBtn));
        // With the eraser on, a stroke leaves the pixel transparent (0); tapping again turns it
        // off, and strokes draw once more.
        assertEquals(0, stroke());
        b.eraserBtn.performClick();
        assertEquals(R.drawable.eraser_off, icon(b.eraserBtn));
        assertNotEquals(0, stroke());
    }

    @Test
    public void brushTapMovesSelectionAndMosaicSource() {
        // Start position 2 selects brush 2 of the eight. A stroke then paints the pixel that brush
        // 2's bitmap has at (30, 16), and tapping row 5 moves both the selected flag and that
        // pixel source to brush 5.
        start(2);
        Color2Adapter brushes = (Color2Adapter) b.sizeList.getAdapter();
        assertEquals(8, brushes.getItemCount());
        int two = brushes.getItem(2).bitmap.getPixel(30, 16);
        assertEquals(two, stroke());
        b.sizeBtn.performClick();
        tapItem(b.sizeList, 5);
        assertFalse(brushes.getItem(2).selected);
        assertTrue(brushes.getItem(5).selected);
        assertNotEquals(two, stroke());
        assertEquals(brushes.getItem(5).bitmap.getPixel(30, 16), stroke());
    }
}
