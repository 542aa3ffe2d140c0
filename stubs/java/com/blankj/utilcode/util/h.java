// Stand-in for an obfuscated copy of utilcodex's Utils / ImageUtils / UriUtils calls; hands on to the real ones.
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.OutputStream;

public final class h {
    public static Application o() {
        return Utils.getApp();
    }

    public static Bitmap u(String path) {
        return ImageUtils.getBitmap(path);
    }

    public static Bitmap S(Bitmap bitmap, int width, int height) {
        return ImageUtils.scale(bitmap, width, height);
    }

    public static Bitmap P(Bitmap bitmap, int degrees, float px, float py, boolean recycle) {
        return ImageUtils.rotate(bitmap, degrees, px, py, recycle);
    }

    public static int z(String path) {
        return ImageUtils.getRotateDegree(path);
    }

    public static File U(Uri uri) {
        return UriUtils.uri2File(uri);
    }

    /**
     * Saves the bitmap as a PNG into the pictures album and returns its file, or null on failure.
     */
    public static File Q(Bitmap bitmap) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
        }
        ContentResolver resolver = o().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (OutputStream os = resolver.openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (Exception e) {
            resolver.delete(uri, null, null);
            return null;
        }
        return UriUtils.uri2File(uri);
    }
}
