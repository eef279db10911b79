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
import android.os.SystemClock;
import android.provider.MediaStore;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Downloads files over HTTP. Build a task with {@link #newTask(Context)}, then call start.
 * Callbacks come on the main thread.
 */
public final class Downloader {
    private static final int TIMEOUT_MS = 10000;
    private static final long PROGRESS_INTERVAL_MS = 100;
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Downloader() {
    }

    /** Starts building a download task. */
    public static Task newTask(Context ctx) {
        return new Task(ctx);
    }

    /** Download events, all delivered on the main thread. */
    public interface ICallback {
        void onStart(int id);

        void onProgress(long soFar, long total, int id);

        void onComplete(Uri uri);

        void onFail(FailCause cause);
    }

    /** One download: url, target and file name. */
    public static final class Task {
        private final Context context;
        private String url;
        private boolean saveToPublic;
        private String fileName;

        private Task(Context ctx) {
            Context app = ctx.getApplicationContext();
            this.context = app != null ? app : ctx;
        }

        /** The URL to download. */
        public Task url(String url) {
            this.url = url;
            return this;
        }

        /** True: into the public pictures (MediaStore); false: into the app's own files. */
        public Task saveToPublic(boolean saveToPublic) {
            this.saveToPublic = saveToPublic;
            return this;
        }

        /** The name of the saved file; by default the last part of the URL path. */
        public Task fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        /** Starts the download on a background thread. */
        public void start(ICallback cb) {
            final int id = NEXT_ID.getAndIncrement();
            final ICallback callback = cb != null ? cb : new NoCallback();
            MAIN.post(() -> callback.onStart(id));
            Schedulers.io().scheduleDirect(() -> run(id, callback));
        }

        private void run(int id, ICallback callback) {
            HttpURLConnection conn = null;
            Uri inserted = null;
            File file = null;
            try {
                if (url == null || url.isEmpty()) {
                    throw new IOException("no url");
                }
                String name = fileName != null ? fileName : defaultName(url);
                if (name.isEmpty() || name.contains("/") || name.contains("\\")) {
                    throw new IOException("bad file name: " + name);
                }
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(TIMEOUT_MS);
                conn.setReadTimeout(TIMEOUT_MS);
                int code = conn.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + code + " for " + url);
                }
                long total = conn.getContentLength();
                Uri result;
                try (InputStream in = conn.getInputStream()) {
                    if (saveToPublic) {
                        ContentResolver resolver = context.getContentResolver();
                        inserted = insertPicture(resolver, name);
                        OutputStream out = resolver.openOutputStream(inserted);
                        if (out == null) {
                            throw new IOException("cannot open " + inserted);
                        }
                        try {
                            copy(in, out, total, id, callback);
                        } finally {
                            out.close();
                        }
                        if (Build.VERSION.SDK_INT >= 29) {
                            ContentValues done = new ContentValues();
                            done.put(MediaStore.MediaColumns.IS_PENDING, 0);
                            resolver.update(inserted, done, null, null);
                        }
                        result = inserted;
                    } else {
                        File dir = context.getExternalFilesDir(null);
                        if (dir == null) {
                            dir = context.getFilesDir();
                        }
                        if (!dir.isDirectory() && !dir.mkdirs()) {
                            throw new IOException("cannot create " + dir);
                        }
                        file = new File(dir, name);
                        try (OutputStream out = new FileOutputStream(file)) {
                            copy(in, out, total, id, callback);
                        }
                        result = Uri.fromFile(file);
                    }
                }
                final Uri uri = result;
                MAIN.post(() -> callback.onComplete(uri));
            } catch (Exception e) {
                cleanUp(inserted, file);
                String msg = e.getMessage() != null ? e.getMessage() : e.toString();
                final FailCause cause = new FailCause(msg, e);
                MAIN.post(() -> callback.onFail(cause));
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }

        /** Inserts a pending row into the public pictures and returns its Uri. */
        private Uri insertPicture(ContentResolver resolver, String name) throws IOException {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType(name));
            if (Build.VERSION.SDK_INT >= 29) {
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                values.put(MediaStore.MediaColumns.IS_PENDING, 1);
            } else {
                // Before Android 10 the row needs a real path in the public pictures folder.
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    throw new IOException("cannot create " + dir);
                }
                values.put(MediaStore.MediaColumns.DATA, new File(dir, name).getAbsolutePath());
            }
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                throw new IOException("MediaStore insert failed for " + name);
            }
            return uri;
        }

        private void cleanUp(Uri inserted, File file) {
            try {
                if (inserted != null) {
                    context.getContentResolver().delete(inserted, null, null);
                }
                if (file != null) {
                    file.delete();
                }
            } catch (Exception ignored) {
                // Best effort only.
            }
        }
    }

    /** Copies in to out and reports progress, at most every PROGRESS_INTERVAL_MS and at the end. */
    private static void copy(InputStream in, OutputStream out, long total, int id, ICallback callback)
        throws IOException {
        byte[] buf = new byte[8192];
        long soFar = 0;
        long last = 0;
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
            soFar += n;
            long now = SystemClock.uptimeMillis();
            if (now - last >= PROGRESS_INTERVAL_MS || soFar == total) {
                last = now;
                postProgress(callback, soFar, total, id);
            }
        }
        out.flush();
        if (total >= 0 && soFar != total) {
            throw new IOException("incomplete download: " + soFar + " of " + total + " bytes");
        }
        if (total < 0) {
            postProgress(callback, soFar, total, id);
        }
    }

    private static void postProgress(ICallback callback, long soFar, long total, int id) {
        MAIN.post(() -> callback.onProgress(soFar, total, id));
    }

    private static String defaultName(String url) {
        String path = Uri.parse(url).getLastPathSegment();
        return path != null && !path.isEmpty() ? path : "download_" + System.currentTimeMillis();
    }

    private static String mimeType(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".png")) {
            return "image/png";
        }
        if (lower.endsWith(".webp")) {
            return "image/webp";
        }
        if (lower.endsWith(".gif")) {
            return "image/gif";
        }
        return "image/jpeg";
    }

    /** Used when start() gets a null callback. */
    private static final class NoCallback implements ICallback {
        @Override
        public void onStart(int id) {
        }

        @Override
        public void onProgress(long soFar, long total, int id) {
        }

        @Override
        public void onComplete(Uri uri) {
        }

        @Override
        public void onFail(FailCause cause) {
        }
    }
}
