package app.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the looper idling, pictures to work on, the last toast, and a stand-in for
 * Android's media provider (the host's part, not the app's).
 */
final class TestSupport {

    /** Idles the paused main looper until the condition holds, while RxJava and Glide work elsewhere. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(5);
        }
    }

    static File writePng(File file, int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG);
        return file;
    }

    static File myPicDir() {
        return new File(PathUtils.getFilesPathExternalFirst() + "/appMyPic");
    }

    static void clearMyPics() {
        FileUtils.deleteAllInDir(myPicDir());
    }

    static File[] myPics() {
        File[] files = myPicDir().listFiles();
        return files == null ? new File[0] : files;
    }

    static String lastToast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    static MediaProvider mediaProvider() {
        return Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    /** Rows of the media store in memory, each with a file under the temp dir for its bytes. */
    public static class MediaProvider extends ContentProvider {
        final Map<Long, ContentValues> rows = new LinkedHashMap<>();
        private long nextId = 1;

        @Override
        public boolean onCreate() {
            return true;
        }

        File fileOf(long id) {
            return new File(System.getProperty("java.io.tmpdir"), "media-" + System.identityHashCode(this) + "-" + id);
        }

        List<File> files() {
            List<File> files = new ArrayList<>();
            for (long id : rows.keySet()) {
                files.add(fileOf(id));
            }
            return files;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            long id = nextId++;
            ContentValues row = new ContentValues(values);
            if (!row.containsKey("_data")) {
                row.put("_data", fileOf(id).getPath());
            }
            rows.put(id, row);
            return ContentUris.withAppendedId(uri, id);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(fileOf(ContentUris.parseId(uri)), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            rows.get(ContentUris.parseId(uri)).putAll(values);
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return rows.remove(ContentUris.parseId(uri)) == null ? 0 : 1;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Map.Entry<Long, ContentValues> row : rows.entrySet()) {
                boolean one = uri.getLastPathSegment().matches("\\d+");
                if (one && ContentUris.parseId(uri) != row.getKey()) {
                    continue;
                }
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = "_id".equals(projection[i]) ? row.getKey() : row.getValue().get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }
}
