/*
 * Tests the sticker and picture-background editors with CopyingBitmapShadow installed. sticker and
 * picBg empty the picture folder and build their activity from FilterFrameTest.editorIntent;
 * sticker also adds a Flag extra. saveAndCheck clicks a save button, then checks the toast, that
 * the saved image matches the given view's size, and that the button is on again. The tests cover
 * the grid each flag selects, placing stickers, saving with no sticker, switching backgrounds and
 * an unreadable picture.
 */
package app.activity;

import static app.activity.FilterFrameTest.editorIntent;
import static app.activity.FilterFrameTest.tapItem;
import static app.activity.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.*;
import android.os.Looper;
import android.view.View;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.time.Duration;
import java.util.*;

import flc.ast.R;
import flc.ast.adapter.PicBGAdapter;
import flc.ast.adapter.StickerAdapter;
import flc.ast.databinding.ActivityPicBgactivityBinding;
import flc.ast.databinding.ActivityStickerBinding;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CopyingBitmapShadow.class)
public class StickerPicBgTest {
    private static ActivityStickerBinding sticker(String flag, int position) {
        clearMyPics();
        // The Flag picks the grid: Sticker, TextSticker, or any other value, which gives an empty
        // grid.
        return Robolectric.buildActivity(StickerActivity.class, editorIntent(StickerActivity.class, position).putExtra("Flag", flag)).setup().get().mDataBinding;
    }

    private static ActivityPicBgactivityBinding picBg(Intent intent) {
        clearMyPics();
        return Robolectric.buildActivity(PicBGActivity.class, intent).setup().get().mDataBinding;
    }

    /** Saves: a PNG of view's size, the button back on. */
    private static void saveAndCheck(View button, View view) throws Exception {
        button.performClick();
        // The button stays off until the save finishes.
        assertFalse(button.isClickable());
        idleUntil(() -> lastToast() != null);
        assertEquals("保存成功！", lastToast());
        Bitmap saved = BitmapFactory.decodeFile(myPics()[0].getPath());
        assertEquals(view.getWidth(), saved.getWidth());
        assertEquals(view.getHeight(), saved.getHeight());
        assertTrue(button.isClickable());
    }

    @Test
    public void stickersPlacedThenSaved() throws Exception {
        ActivityStickerBinding b = sticker("Sticker", 3);
        List<Integer> grid = ((StickerAdapter) b.rvSticker.getAdapter()).getData();
        // The Sticker grid lists sticker_1 to sticker_8 in order.
        assertEquals(Arrays.asList(R.drawable.sticker_1, R.drawable.sticker_2, R.drawable.sticker_3, R.drawable.sticker_4, R.drawable.sticker_5, R.drawable.sticker_6, R.drawable.sticker_7, R.drawable.sticker_8), grid);
        // Position 3 places sticker_4 on its own, so one sticker exists before any tap.
        idleUntil(() -> b.stickerView.stickerMap.size() == 1);
        assertTrue(b.stickerView.stickerMap.get(0).bitmap.sameAs(BitmapFactory.decodeResource(b.getRoot().getResources(), R.drawable.sticker_4)));
        // Tapping item 5 adds a second sticker.
        tapItem(b.rvSticker, 5);
        assertEquals(2, b.stickerView.stickerMap.size());
        saveAndCheck(b.ivSave, b.ivImg);
    }

    @Test
    public void stickerFlagsPickTheGrid() {
        List<Integer> text = ((StickerAdapter) sticker("TextSticker", 0).rvSticker.getAdapter()).getData();
        // Expects ten distinct ids, each a resource whose name starts with text_sticker_.
        assertEquals(10, new HashSet<>(text).size());
        for (int id : text) {
            assertTrue(RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id).startsWith("text_sticker_"));
        }
        assertEquals(0, sticker("Other", 0).rvSticker.getAdapter().getItemCount());
    }

    @Test
    public void stickerSaveWithoutStickerToasts() {
        sticker("Sticker", 0).ivSave.performClick();
        assertEquals("请设置贴纸", lastToast());
        // After two idle seconds nothing has been written, so the toast replaced the save.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, myPics().length);
    }

    @Test
    public void picBgSwitchesBackgroundThenSaves() throws Exception {
        ActivityPicBgactivityBinding b = picBg(editorIntent(PicBGActivity.class, 2));
        PicBGAdapter list = (PicBGAdapter) b.bgList.getAdapter();
        // Eight backgrounds. Position 2 starts with bg_3 selected, and tapping item 6 moves both
        // the selection and the drawable to bg_7.
        assertEquals(8, list.getItemCount());
        assertEquals(R.drawable.bg_3, shadowOf(b.bgImage.getDrawable()).getCreatedFromResId());
        assertTrue(list.getItem(2).selected);
        tapItem(b.bgList, 6);
        assertEquals(R.drawable.bg_7, shadowOf(b.bgImage.getDrawable()).getCreatedFromResId());
        assertFalse(list.getItem(2).selected);
        assertTrue(list.getItem(6).selected);
        // The 40-wide picture becomes the only sticker.
        idleUntil(() -> b.stickerView.stickerMap.size() == 1);
        assertEquals(40, b.stickerView.stickerMap.get(0).bitmap.getWidth());
        saveAndCheck(b.picBgSaveBtn, b.bgImage);
    }

    @Test
    public void picBgUnreadablePictureToasts() {
        ShadowBitmapFactory.setAllowInvalidImageData(false); // decodeFile gives null, as on Android
        // A path to a missing file leaves no sticker, and save then toasts without writing
        // anything.
        ActivityPicBgactivityBinding b = picBg(editorIntent(PicBGActivity.class, 0).putExtra("PicPathList", new ArrayList<>(Collections.singleton("/no/such.png"))));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(b.stickerView.stickerMap.isEmpty());
        b.picBgSaveBtn.performClick();
        assertEquals("未获取到图片", lastToast());
        assertEquals(0, myPics().length);
    }
}
