// Stand-in for an obfuscated copy of utilcodex's ImageUtils.save2Album. The real call inserts MIME type
// "image/*", which the host's media store refuses, so this one saves a PNG itself.
package com.blankj.utilcode.util;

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
    /**
     * Saves the bitmap as a PNG into the pictures album and returns its file, or null on failure.
     */
    public static File Q(Bitmap bitmap) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
        }
        ContentResolver resolver = Utils.getApp().getContentResolver();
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
