/*
 * Tests the camera result screen and the camera screen. redShot encodes a red 40x30 JPEG into the
 * static sPicResult that ShotResultActivity reads, builds the activity and waits for its bitmap.
 * tearDown clears that static, so no test sees another test's shot. The tests check saving to the
 * album, each edit button handing off a file in the shot folder, that folder's removal on destroy,
 * and a failed save when the media store gives no entry. They also check that the screen finishes
 * when there is no shot and that a granted camera opens the preview.
 */
package app.activity;

import static app.activity.TestSupport.idleUntil;
import static app.activity.TestSupport.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.net.Uri;
import android.view.View;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.Utils;
import com.otaliastudios.cameraview.DevicePicture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;
import java.io.File;

import flc.ast.databinding.ActivityShotResultBinding;

@RunWith(RobolectricTestRunner.class)
public class ShotResultTest {
    /**
     * JPEG encoding shifts pixels slightly, so assertRed accepts a summed channel error below 12
     * around this colour.
     */
    private static final int RED = Color.rgb(200, 40, 40);
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Utils.init(app); // utilcode keeps the first test's Application otherwise
    }

    @After
    public void tearDown() {
        ShotResultActivity.sPicResult = null;
    }

    private static void assertRed(int color) {
        // For example, (203, 38, 44) differs by 3+2+4 = 9 and passes.
        assertTrue(Math.abs(Color.red(color) - 200) + Math.abs(Color.green(color) - 40) + Math.abs(Color.blue(color) - 40) < 12);
    }

    /** The result screen for a red 40x30 shot, once its bitmap is decoded. */
    private static ActivityController<ShotResultActivity> redShot() throws Exception {
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(RED);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        ShotResultActivity.sPicResult = DevicePicture.jpeg(jpeg.toByteArray(), 40, 30);
        ActivityController<ShotResultActivity> controller = Robolectric.buildActivity(ShotResultActivity.class).setup();
        // The bitmap is decoded asynchronously, so the test waits for it before returning the
        // controller.
        idleUntil(() -> ShotResultActivity.getMyBitmap(controller.get()) != null);
        return controller;
    }

    @Test
    public void shotShowsSavesToTheAlbumAndHandsOn() throws Exception {
        ActivityController<ShotResultActivity> controller = redShot();
        ShotResultActivity activity = controller.get();
        ActivityShotResultBinding b = activity.mDataBinding;
        Bitmap shown = ((BitmapDrawable) b.ivResult.getDrawable()).getBitmap();
        // The view shows the same bitmap object the activity holds.
        assertSame(ShotResultActivity.getMyBitmap(activity), shown);
        assertEquals(40, shown.getWidth());
        assertRed(shown.getPixel(5, 5));

        b.btnSave.performClick();
        assertFalse(b.btnSave.isClickable());
        idleUntil(() -> lastToast() != null);
        assertEquals("保存成功！", lastToast());
        assertTrue(b.btnSave.isClickable());
        Cursor row = TestSupport.pictures("relative_path", "is_pending", "_data");
        assertTrue(row.moveToFirst());
        // The row is filed under DCIM/flc.ast, is no longer pending, and its file decodes to the
        // red picture.
        assertEquals("DCIM/flc.ast", row.getString(0));
        assertEquals(0, row.getInt(1));
        assertRed(BitmapFactory.decodeFile(row.getString(2)).getPixel(5, 5));

        // The three arrays are matched by index: button, expected editor and expected Flag extra.
        // Only the two sticker buttons carry a flag.
        View[] buttons = {b.ivFrame, b.tvFilter, b.tvDoodleGraffiti, b.tvBackGround, b.tvSticker, b.tvTextSticker};
        Class<?>[] editors = {FrameActivity.class, FilterActivity.class, GraffitiActivity.class, PicBGActivity.class,
                StickerActivity.class, StickerActivity.class};
        String[] flags = {null, null, null, null, "Sticker", "TextSticker"};
        File dir = new File(PathUtils.getFilesPathExternalFirst() + "/appShotPic");
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            Intent[] started = new Intent[1];
            // The intent appears only after some waiting, so the test polls for it. The
            // one-element array keeps the polled intent, because getNextStartedActivity removes
            // it.
            idleUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
            assertEquals(editors[i].getName(), started[0].getComponent().getClassName());
            File handed = new File(started[0].getStringArrayListExtra("PicPathList").get(0));
            // Each editor gets one path to an existing file in appShotPic, and Position 0.
            assertTrue(handed.exists() && dir.equals(handed.getParentFile()));
            assertEquals(0, started[0].getIntExtra("Position", -1));
            assertEquals(flags[i], started[0].getStringExtra("Flag"));
        }
        // Destroying the screen removes the shot folder.
        controller.destroy();
        assertFalse(dir.exists());
    }

    /** A media store that gives no entry for a new picture. */
    public static class NoEntryMediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // A null from insert is the no-entry case. The save must then report failure and turn
            // the button back on.
            return null;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    @Test
    public void albumSaveWithNoMediaEntrySaysItFailed() throws Exception {
        // Registered under the media authority, so this test's saves reach this provider.
        Robolectric.setupContentProvider(NoEntryMediaProvider.class, "media");
        ActivityShotResultBinding b = redShot().get().mDataBinding;
        b.btnSave.performClick();
        idleUntil(() -> lastToast() != null);
        assertEquals("保存失败！", lastToast());
        assertTrue(b.btnSave.isClickable());
    }

    @Test
    public void noResultFinishesAtOnce() {
        // With sPicResult null, the screen finishes during setup.
        assertTrue(Robolectric.buildActivity(ShotResultActivity.class).setup().get().isFinishing());
    }

    @Test
    public void grantedCameraOpensThePreview() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The shadow camera needs one camera and a low-quality profile registered before the
        // camera view can open.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_LOW,
                ShadowCamcorderProfile.createProfile(30, CamcorderProfile.QUALITY_LOW, 2, 2000000, 30, 640, 480, 3, 64000, 44100, 1, 1));
        ShotActivity activity = Robolectric.buildActivity(ShotActivity.class).setup().get();
        // Waits until the camera view reports that it is open.
        idleUntil(() -> activity.mDataBinding.cameraView.isOpened());
    }
}
