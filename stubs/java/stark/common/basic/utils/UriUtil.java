// Stand-in for the maker's base library (stark.common, not served by any registry): a video file's content uri.
package stark.common.basic.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public final class UriUtil {
    /**
     * The MediaStore uri of the video at path, or a file uri when the media store does not know it.
     */
    public static Uri getVideoUri(Context context, String path) {
        Uri table = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        try (Cursor cursor = context.getContentResolver().query(table, new String[]{MediaStore.Video.Media._ID},
                MediaStore.Video.Media.DATA + "=?", new String[]{path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return ContentUris.withAppendedId(table, cursor.getLong(0));
            }
        }
        return Uri.fromFile(new File(path));
    }
}
