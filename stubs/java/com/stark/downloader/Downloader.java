// Stand-in for the maker's download library (com.stark.downloader): fetches one url over HTTP
// into the public Movies collection or the app's own Movies folder.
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Entry point: newTask(context).url(..).saveToPublic(..).fileName(..).start(callback).
 */
public final class Downloader {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private Downloader() {
    }

    public static Task newTask(Context context) {
        return new Task(context);
    }

    /** Download events, all delivered on the main thread. */
    public interface ICallback {
        void onStart(int id);

        /** percent is 0 while the total size is unknown (totalSize -1). */
        void onProgress(long downloadSize, long totalSize, int percent);

        /** uri is a MediaStore uri when saved to public storage, otherwise a file uri. */
        void onComplete(Uri uri);

        void onFail(FailCause cause);
    }

    /** One download; the setters return the task so calls can be chained. */
    public static final class Task {
        private final Context context;
        private final Handler main = new Handler(Looper.getMainLooper());
        private String url;
        private boolean saveToPublic;
        private String fileName;

        private Task(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Task url(String url) {
            this.url = url;
            return this;
        }

        /** true stores the file in the shared Movies collection through MediaStore. */
        public Task saveToPublic(boolean saveToPublic) {
            this.saveToPublic = saveToPublic;
            return this;
        }

        /** Display name of the saved file; defaults to the current time in milliseconds + ".mp4". */
        public Task fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        /** Downloads on a background thread and reports to the callback on the main thread. */
        public void start(ICallback callback) {
            int id = NEXT_ID.getAndIncrement();
            new Thread(() -> run(id, callback), "Downloader-" + id).start();
        }

        private void run(int id, ICallback callback) {
            main.post(() -> callback.onStart(id));
            String name = fileName != null ? fileName : System.currentTimeMillis() + ".mp4";
            ContentResolver resolver = context.getContentResolver();
            Uri target = null;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                int code = connection.getResponseCode();
                if (code < 200 || code >= 300) {
                    throw new IOException("HTTP " + code + " for " + url);
                }
                // getContentLengthLong needs API 24; the int form suffices for wallpaper videos.
                long total = connection.getContentLength();
                OutputStream out;
                if (saveToPublic) {
                    target = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, publicValues(name));
                    if (target == null) {
                        throw new IOException("MediaStore insert failed for " + name);
                    }
                    out = resolver.openOutputStream(target);
                    if (out == null) {
                        throw new IOException("Cannot open " + target);
                    }
                } else {
                    File dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
                    if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
                        throw new IOException("No external files dir");
                    }
                    File file = new File(dir, name);
                    target = Uri.fromFile(file);
                    out = new FileOutputStream(file);
                }
                try (InputStream in = connection.getInputStream(); OutputStream o = out) {
                    copy(in, o, total, callback);
                }
                Uri done = target;
                main.post(() -> callback.onComplete(done));
            } catch (IOException | RuntimeException e) {
                deletePartial(resolver, target);
                main.post(() -> callback.onFail(new FailCause(e)));
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        private static ContentValues publicValues(String name) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/");
            } else {
                // Before Android 10 the entry is located by its file path instead.
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
                dir.mkdirs();
                values.put(MediaStore.MediaColumns.DATA, new File(dir, name).getAbsolutePath());
            }
            return values;
        }

        /** Copies the body, posting progress whenever the whole percentage changes. */
        private void copy(InputStream in, OutputStream out, long total, ICallback callback)
                throws IOException {
            byte[] buffer = new byte[8192];
            long done = 0;
            int lastPercent = -1;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    long size = done;
                    main.post(() -> callback.onProgress(size, total, percent));
                }
            }
        }

        private static void deletePartial(ContentResolver resolver, Uri target) {
            if (target == null) {
                return;
            }
            try {
                if ("file".equals(target.getScheme())) {
                    new File(target.getPath()).delete();
                } else {
                    resolver.delete(target, null, null);
                }
            } catch (RuntimeException ignored) {
                // Nothing more to clean up.
            }
        }
    }
}
