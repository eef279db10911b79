/*
 * Tests the picture picker, launched with PuzzleActivity as its target class and position 2. The
 * first test inserts three image rows into the media store and writes a PNG to each row's file. It
 * then checks that two taps and confirm start the target with the chosen paths in tap order. The
 * other tests check the empty view when no pictures are stored and the no-permission view after a
 * denied request.
 */
package app.activity;

import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static app.activity.TestSupport.idleUntil;
import static app.activity.TestSupport.lastToast;
import static app.activity.TestSupport.writePng;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.UtilsTransActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

import flc.ast.R;
import flc.ast.databinding.ActivitySelPictureBinding;

@RunWith(RobolectricTestRunner.class)
public class SelPictureTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Utils.init(app); // utilcode keeps the first test's Application otherwise
    }

    private SelPictureActivity start() {
        // The picker passes these Class and Position extras on to the screen it opens.
        Intent intent = new Intent(app, SelPictureActivity.class).putExtra("Class", PuzzleActivity.class).putExtra("Position", 2);
        return Robolectric.buildActivity(SelPictureActivity.class, intent).setup().get();
    }

    @Test
    public void twoTapsAndConfirmOpenThePuzzleWithBothPaths() throws Exception {
        for (int i = 0; i < 3; i++) {
            ContentValues row = new ContentValues();
            row.put("_display_name", i + ".png");
            row.put("mime_type", "image/png");
            // Each inserted row gets a file path in _data. Writing the PNG to that path gives the
            // row a real file.
            Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
            try (Cursor data = app.getContentResolver().query(uri, new String[] {"_data"}, null, null, null)) {
                data.moveToFirst();
                // Blue values 0, 80 and 160 keep the three files distinct.
                writePng(new File(data.getString(0)), 8, 8, 0xFF000000 | i * 80);
            }
        }
        // The paths in the order the picture list shows them, newest first.
        String[] paths = new String[3];
        try (Cursor shown = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {"_data"}, null, null, "date_added DESC")) {
            for (int i = 0; shown.moveToNext(); i++) {
                paths[i] = shown.getString(0);
            }
        }
        // Granting the permission before start lets the picker load at once, without a request.
        shadowOf(app).grantPermissions(READ_MEDIA_IMAGES);
        SelPictureActivity activity = start();
        ActivitySelPictureBinding b = activity.mDataBinding;
        idleUntil(() -> b.rvPicture.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, b.rvPicture.getVisibility());
        assertEquals(View.GONE, b.tvEmpty.getVisibility());

        // With only one picture chosen, confirm toasts and starts nothing, since at least two are
        // required.
        FilterFrameTest.tapItem(b.rvPicture, 1);
        b.tvConfirm.performClick();
        assertEquals("请至少选择2张图片", lastToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A second tap, on item 0, makes two chosen. Idling the looper lets the item views redraw
        // their marks.
        FilterFrameTest.tapItem(b.rvPicture, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Only chosen items show the mark: item 0 does and item 2 does not.
        assertEquals(View.VISIBLE, b.rvPicture.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivItemSel).getVisibility());
        assertEquals(View.GONE, b.rvPicture.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ivItemSel).getVisibility());
        assertEquals(2, b.rvSelShow.getAdapter().getItemCount());

        b.tvConfirm.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PuzzleActivity.class.getName(), started.getComponent().getClassName());
        // The list follows tap order, item 1 then item 0, not grid order.
        assertEquals(Arrays.asList(paths[1], paths[0]), started.getStringArrayListExtra("PicPathList"));
        // Position 2 from the picker's own intent is passed on.
        assertEquals(2, started.getIntExtra("Position", 0));
        b.ivBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noPicturesShowsTheEmptyView() throws Exception {
        shadowOf(app).grantPermissions(READ_MEDIA_IMAGES);
        ActivitySelPictureBinding b = start().mDataBinding;
        idleUntil(() -> b.tvEmpty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, b.rvPicture.getVisibility());
    }

    @Test
    public void deniedShowsTheNoPermissionView() throws Exception {
        // Without a grant, the permission request is started as an activity on the application.
        // Building that activity and denying the request sends the result back to the picker.
        ActivitySelPictureBinding b = start().mDataBinding;
        Intent request = shadowOf(app).getNextStartedActivity();
        UtilsTransActivity trans = Robolectric.buildActivity(UtilsTransActivity.class, request).setup().get();
        trans.onRequestPermissionsResult(1, new String[]{READ_MEDIA_IMAGES}, new int[]{PackageManager.PERMISSION_DENIED});
        idleUntil(() -> b.tvNoPermission.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, b.rvPicture.getVisibility());
        assertEquals(View.GONE, b.tvEmpty.getVisibility());
        // A denial also shows a toast.
        assertEquals("未给予相关权限!", lastToast());
    }
}
