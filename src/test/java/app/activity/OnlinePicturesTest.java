/*
 * Tests the online picture list and its preview against a local ResourceServer. setUp writes
 * twenty 4x4 PNGs into a cache folder, serves that folder on a free port, points the stk.api.host
 * property at it and grants image read permission. PicInfoActivity pages the pictures into a
 * refreshable grid: 15 at first and 20 after one load-more. A tap hands the URL to
 * PicPreviewActivity through its static path field, and the preview's download button saves the
 * picture to the media store. tearDown stops the server, clears the property and resets the RxJava
 * hooks, so later tests get normal schedulers.
 */
package app.activity;

import static app.activity.TestSupport.idleUntil;
import static app.activity.TestSupport.lastToast;
import static app.activity.TestSupport.writePng;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.view.View;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import stark.common.api.ResourceServer;

@RunWith(RobolectricTestRunner.class)
public class OnlinePicturesTest {
    private final File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "served");
    private ResourceServer server;
    private String files;

    @Before
    public void setUp() throws Exception {
        folder.mkdirs();
        for (int i = 0; i < 20; i++) {
            // The names p00 to p19 follow the index. Each file gets its own red shade (0, 10, ...
            // 190), so their contents differ.
            writePng(new File(folder, String.format("p%02d.png", i)), 4, 4, Color.rgb(i * 10, 0, 0));
        }
        // Port 0 lets the server pick a free port, which getPort reads back.
        server = ResourceServer.start(folder, 0);
        files = "http://127.0.0.1:" + server.getPort() + "/files/";
        // Set before any activity is built, so the value is in place when the activities issue
        // requests.
        System.setProperty("stk.api.host", "http://127.0.0.1:" + server.getPort());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("stk.api.host");
        RxJavaPlugins.reset();
    }

    private static int count(PicInfoActivity a) {
        return a.mDataBinding.recyclerView.getAdapter().getItemCount();
    }

    /** Waits for n pictures in the grid and the refresh layout back at rest. */
    private static void settle(PicInfoActivity a, int n) throws InterruptedException {
        // Both conditions matter. The count can reach n while the layout is still busy, and also
        // waiting for state None keeps the next autoRefresh or autoLoadMore from starting during
        // that time.
        idleUntil(() -> count(a) == n && a.mDataBinding.refreshLayout.getState() == RefreshState.None);
    }

    private static PicPreviewActivity preview(String path) {
        // The preview takes its URL from this static field, so the field is set before the
        // activity is built.
        PicPreviewActivity.path = path;
        return Robolectric.buildActivity(PicPreviewActivity.class).setup().get();
    }

    @Test
    public void pagesTapAndDownload() throws Exception {
        PicInfoActivity list = Robolectric.buildActivity(PicInfoActivity.class).setup().get();
        // The first page gives 15 items and load-more adds the other 5 to reach 20. Refresh drops
        // back to the first 15, and loading more again returns to 20, which shows paging restarts
        // after a refresh.
        settle(list, 15);
        list.mDataBinding.refreshLayout.autoLoadMore();
        settle(list, 20);
        list.mDataBinding.refreshLayout.autoRefresh();
        settle(list, 15);
        list.mDataBinding.refreshLayout.autoLoadMore();
        settle(list, 20);

        FilterFrameTest.tapItem(list.mDataBinding.recyclerView, 17);
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(PicPreviewActivity.class.getName(), started.getComponent().getClassName());
        // The URL is the files prefix plus the served name, and grid item 17 is p17.png.
        assertEquals(files + "p17.png", PicPreviewActivity.path);

        PicPreviewActivity pic = Robolectric.buildActivity(PicPreviewActivity.class, started).setup().get();
        idleUntil(() -> pic.mDataBinding.ivPic.getDrawable() != null);
        pic.mDataBinding.ivDown.performClick();
        // The download button is off while the download runs. Once the toast appears it is back on
        // and the progress dialog is closed.
        assertFalse(pic.mDataBinding.ivDown.isClickable());
        idleUntil(() -> lastToast() != null);
        assertEquals("下载成功！", lastToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(pic.mDataBinding.ivDown.isClickable());
        // Expects exactly one media-store row. Its name is digits plus .jpg, is_pending is 0 so
        // the entry is published, and its file holds the PNG's bytes unchanged.
        Cursor row = TestSupport.pictures("_display_name", "is_pending", "_data");
        assertEquals(1, row.getCount());
        assertTrue(row.moveToFirst());
        assertTrue(row.getString(0).matches("\\d+\\.jpg"));
        assertEquals(0, row.getInt(1));
        assertArrayEquals(Files.readAllBytes(new File(folder, "p17.png").toPath()), Files.readAllBytes(new File(row.getString(2)).toPath()));
    }

    @Test
    public void serverDownLeavesTheGridAndMissingFileFails() throws Exception {
        PicInfoActivity list = Robolectric.buildActivity(PicInfoActivity.class).setup().get();
        settle(list, 15);
        // With the server down, refresh and load-more both fail. The grid must keep its 15 items,
        // and the layout must still return to None.
        server.stop();
        // Requests run in place, so each failure is posted before its refresh or load ends.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // autoRefresh returns true only when it actually starts, which shows the layout was idle.
        assertTrue(list.mDataBinding.refreshLayout.autoRefresh());
        settle(list, 15);
        assertTrue(list.mDataBinding.refreshLayout.autoLoadMore());
        settle(list, 15);

        // Restores normal schedulers and starts a new server. The request then reaches a server
        // that has no such file, instead of a closed port.
        RxJavaPlugins.reset();
        server = ResourceServer.start(folder, 0);
        PicPreviewActivity pic = preview("http://127.0.0.1:" + server.getPort() + "/files/none.png");
        pic.mDataBinding.ivDown.performClick();
        idleUntil(() -> lastToast() != null);
        assertEquals("下载失败！", lastToast());
        // The download button is usable again after a failure as well.
        assertTrue(pic.mDataBinding.ivDown.isClickable());
    }

    @Test
    public void backLeavesPreviewModeThenFinishes() {
        // No URL is needed to test switching in and out of preview mode.
        PicPreviewActivity pic = preview(null);
        // ivPre enters preview mode, which shows the tip and hides the back button. Tapping the
        // picture then hides the tip.
        pic.mDataBinding.ivPre.performClick();
        assertEquals(View.VISIBLE, pic.mDataBinding.tvTip.getVisibility());
        assertEquals(View.GONE, pic.mDataBinding.ivBack.getVisibility());
        pic.mDataBinding.ivPic.performClick();
        assertEquals(View.GONE, pic.mDataBinding.tvTip.getVisibility());
        pic.mDataBinding.ivPre.performClick();
        // The first back press leaves preview mode and brings back the download button without
        // finishing. The second back press finishes the screen.
        pic.onBackPressed();
        assertEquals(View.VISIBLE, pic.mDataBinding.ivDown.getVisibility());
        assertFalse(pic.isFinishing());
        pic.onBackPressed();
        assertTrue(pic.isFinishing());
    }
}
