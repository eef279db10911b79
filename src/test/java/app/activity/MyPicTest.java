/*
 * Tests the saved-pictures screen. setUp empties the picture folder and writes two 8x8 PNGs, then
 * each test builds MyPicActivity and drives it through its binding. One test opens a picture in
 * LookActivity, then in edit mode selects it, saves a copy to the media store and deletes it.
 * Another toggles select-all on and off. The last checks the prompt toasts for an empty selection
 * and for an empty folder.
 */
package app.activity;

import static app.activity.FilterFrameTest.tapItem;
import static app.activity.TestSupport.idleUntil;
import static app.activity.TestSupport.lastToast;
import static app.activity.TestSupport.myPicDir;
import static app.activity.TestSupport.writePng;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.view.View;

import com.blankj.utilcode.util.FileIOUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import flc.ast.R;
import flc.ast.adapter.MyPicAdapter;

@RunWith(RobolectricTestRunner.class)
public class MyPicTest {
    /**
     * One file is red and the other blue. The delete check does not assume which is listed first;
     * it only requires that exactly one of them survives.
     */
    private File first;
    private File second;

    @Before
    public void setUp() {
        // Clearing the folder first keeps pictures from earlier tests out of the expected count of
        // two.
        TestSupport.clearMyPics();
        first = writePng(new File(myPicDir(), "1.png"), 8, 8, Color.RED);
        second = writePng(new File(myPicDir(), "2.png"), 8, 8, Color.BLUE);
    }

    private static MyPicActivity start() {
        return Robolectric.buildActivity(MyPicActivity.class).setup().get();
    }

    @Test
    public void chooseThenDeleteSaveAndLook() throws Exception {
        MyPicActivity activity = start();
        MyPicAdapter adapter = (MyPicAdapter) activity.mDataBinding.recyclerView.getAdapter();
        assertEquals(2, adapter.getItemCount());

        // Outside edit mode, a tap opens the viewer and passes the item's path as the PicPath
        // extra.
        tapItem(activity.mDataBinding.recyclerView, 0);
        Intent look = shadowOf(activity).getNextStartedActivity();
        String path = adapter.getItem(0).path;
        assertEquals(path, look.getStringExtra("PicPath"));
        LookActivity lookActivity = Robolectric.buildActivity(LookActivity.class, look).setup().get();
        // The viewer's image arrives asynchronously, so the test waits for the right image before
        // pressing the left one, which should finish the screen.
        idleUntil(() -> lookActivity.mDataBinding.rightImage.getDrawable() != null);
        lookActivity.mDataBinding.leftImage.performClick();
        assertTrue(lookActivity.isFinishing());

        activity.mDataBinding.editBtn.performClick();
        assertEquals(View.VISIBLE, activity.mDataBinding.bottomBar.getVisibility());
        // In edit mode, the same tap selects item 0 instead of opening it.
        tapItem(activity.mDataBinding.recyclerView, 0);
        activity.mDataBinding.savePicBtn.performClick();
        idleUntil(() -> lastToast() != null);
        assertEquals("保存成功！", lastToast());
        Cursor copy = TestSupport.pictures("_data");
        assertTrue(copy.moveToFirst());
        // The media-store row's file must hold the same bytes as the source, so the save is
        // expected to copy the file, not re-encode it.
        assertArrayEquals(FileIOUtils.readFile2BytesByStream(path), FileIOUtils.readFile2BytesByStream(copy.getString(0)));

        activity.mDataBinding.deleteBtn.performClick();
        // Waits for the delete toast by its text, because the save toast stays the last one until
        // the delete finishes.
        idleUntil(() -> "删除成功！".equals(lastToast()));
        assertFalse(new File(path).exists());
        assertEquals(1, adapter.getItemCount());
        // The two flags differ only when exactly one file remains: the selected file is gone and
        // the other is kept.
        assertTrue(first.exists() != second.exists());
        assertTrue(activity.mDataBinding.deleteBtn.isClickable());
    }

    @Test
    public void selectAllThenClearAll() {
        MyPicActivity activity = start();
        activity.mDataBinding.editBtn.performClick();
        activity.mDataBinding.selectAllBtn.performClick();
        // getCreatedFromResId shows which drawable the button displays: select-all on after the
        // first click, off after the second.
        assertEquals(R.drawable.sel_all_on, shadowOf(activity.mDataBinding.selectAllBtn.getDrawable()).getCreatedFromResId());
        // The selection list holds both pictures after select-all and is empty after clearing.
        assertEquals(2, MyPicActivity.getListSave(activity).size());
        activity.mDataBinding.selectAllBtn.performClick();
        assertEquals(R.drawable.sel_all_off, shadowOf(activity.mDataBinding.selectAllBtn.getDrawable()).getCreatedFromResId());
        assertEquals(0, MyPicActivity.getListSave(activity).size());
        activity.mDataBinding.editBtn.performClick();
        // Leaving edit mode hides the bottom bar again.
        assertEquals(View.GONE, activity.mDataBinding.bottomBar.getVisibility());
    }

    @Test
    public void nothingChosenOrNoDataToasts() {
        MyPicActivity activity = start();
        activity.mDataBinding.editBtn.performClick();
        // With edit mode on and nothing chosen, delete and save each show their own prompt toast.
        activity.mDataBinding.deleteBtn.performClick();
        assertEquals("请选择要删除的图片！", lastToast());
        activity.mDataBinding.savePicBtn.performClick();
        assertEquals("请选择要保存的图片！", lastToast());

        TestSupport.clearMyPics();
        // Resets the recorded toasts, so the last assertion sees only the toast from the empty
        // screen.
        ShadowToast.reset();
        MyPicActivity empty = start();
        assertEquals(View.VISIBLE, empty.mDataBinding.emptyView.getVisibility());
        // With no pictures, the empty view is shown and the edit button shows a toast instead of
        // entering edit mode.
        empty.mDataBinding.editBtn.performClick();
        assertEquals("暂无数据！", lastToast());
    }
}
