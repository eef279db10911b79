/*
 * Checks the home screen's list of ten entries. The test builds HomeActivity, takes the ListView
 * that is the first child of the content view, and checks each entry's label in turn. It then
 * clicks the entry and reads the intent that click started. Entry 0 opens the camera screen,
 * entries 1 to 7 open the picture picker with an editor class and an optional flag, and entries 8
 * and 9 open their own screens directly.
 */
package app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void eachEntryOpensItsScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView list = (ListView) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
        String[] labels = {"拍照", "滤镜", "相框", "涂鸦", "贴纸", "文字贴纸", "图片背景", "拼图", "我的图片", "在线图片"};
        // Indexed by list position. Slot 0 is null because the camera entry passes no picker
        // extras, and the array stops at 7 because later entries skip the picker.
        Class<?>[] editors = {null, FilterActivity.class, FrameActivity.class, GraffitiActivity.class, StickerActivity.class,
                StickerActivity.class, PicBGActivity.class, PuzzleActivity.class};
        String[] flags = {null, null, null, null, "Sticker", "TextSticker", null, null};
        assertEquals(labels.length, list.getCount());
        for (int i = 0; i < labels.length; i++) {
            System.out.println(list.getItemAtPosition(i));
            assertEquals(labels[i], list.getItemAtPosition(i));
            // getNextStartedActivity removes the intent it returns, so each pass reads the intent
            // started by its own click.
            list.performItemClick(null, i, i);
            Intent started = shadowOf(home).getNextStartedActivity();
            if (i == 0) {
                assertEquals(ShotActivity.class.getName(), started.getComponent().getClassName());
            } else if (i < 8) {
                assertEquals(SelPictureActivity.class.getName(), started.getComponent().getClassName());
                assertEquals(editors[i], started.getSerializableExtra("Class"));
                assertEquals(flags[i], started.getStringExtra("Flag"));
            } else {
                // Position 8 expects MyPicActivity and position 9 expects PicInfoActivity.
                assertEquals((i == 8 ? MyPicActivity.class : PicInfoActivity.class).getName(), started.getComponent().getClassName());
            }
        }
    }
}
