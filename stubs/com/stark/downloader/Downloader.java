// Stand-in for the maker's downloader library: downloads a URL into public pictures or app storage.
package com.stark.downloader;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Downloads files over HTTP on an io thread. Build a task with {@link #newTask(Context)}, then call
 * start. Callbacks come on the main thread.
 */
public final class Downloader {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static Task newTask(Context ctx) {
        return new Task(ctx.getApplicationContext());
    }

    public interface ICallback {
        void onStart(int id);

        void onProgress(long soFar, long total, int id);

        void onComplete(Uri uri);

        void onFail(FailCause cause);
    }

    /** One download: url, target (public pictures or the app's files) and file name. */
    public static final class Task {
        private final Context context;
        private String url;
        private boolean saveToPublic;
        private String fileName;

        private Task(Context context) {
            this.context = context;
        }

        public Task url(String url) {
            this.url = url;
            return this;
        }

        public Task saveToPublic(boolean saveToPublic) {
            this.saveToPublic = saveToPublic;
            return this;
        }

        /** The name of the saved file; by default the last part of the URL path. */
        public Task fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public void start(ICallback callback) {
            int id = NEXT_ID.getAndIncrement();
            MAIN.post(() -> callback.onStart(id));
            Schedulers.io().scheduleDirect(() -> run(id, callback));
        }

        private void run(int id, ICallback callback) {
            ContentResolver resolver = context.getContentResolver();
            Uri inserted = null;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + conn.getResponseCode() + " for " + url);
                }
                String name = fileName != null ? fileName : Uri.parse(url).getLastPathSegment();
                boolean pending = saveToPublic && Build.VERSION.SDK_INT >= 29;
                ContentValues values = new ContentValues();
                Uri result;
                OutputStream out;
                if (saveToPublic) {
                    // A pending row in the public pictures, shown once the bytes are in.
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                    values.put(MediaStore.MediaColumns.MIME_TYPE, name.endsWith(".png") ? "image/png" : "image/jpeg");
                    if (pending) {
                        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                        values.put(MediaStore.MediaColumns.IS_PENDING, 1);
                    }
                    result = inserted = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    out = resolver.openOutputStream(inserted);
                } else {
                    File file = new File(context.getExternalFilesDir(null), name);
                    result = Uri.fromFile(file);
                    out = new FileOutputStream(file);
                }
                long total = conn.getContentLengthLong();
                long soFar = 0;
                try (InputStream in = conn.getInputStream(); OutputStream o = out) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; soFar += n) {
                        o.write(buf, 0, n);
                    }
                } finally {
                    conn.disconnect();
                }
                if (pending) {
                    values.clear();
                    values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                    resolver.update(inserted, values, null, null);
                }
                long done = soFar;
                MAIN.post(() -> callback.onProgress(done, total, id));
                MAIN.post(() -> callback.onComplete(result));
            } catch (Exception e) {
                if (inserted != null) {
                    resolver.delete(inserted, null, null);
                }
                MAIN.post(() -> callback.onFail(new FailCause(e.toString(), e)));
            }
        }
    }
}
