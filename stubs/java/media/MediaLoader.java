// Stand-in for the maker's media picker library (not served by any registry): reads the device's media store.
package media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;

public final class MediaLoader {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    /**
     * The device's pictures (type 1) or videos (type 2), newest first.
     */
    public static ArrayList<SelectMediaEntity> loadMedia(Context context, int type) {
        Uri table = type == TYPE_VIDEO ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] columns = type == TYPE_VIDEO
                ? new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA};
        ArrayList<SelectMediaEntity> list = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(table, columns, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                Uri uri = ContentUris.withAppendedId(table, cursor.getLong(0));
                long duration = type == TYPE_VIDEO ? cursor.getLong(2) : 0;
                list.add(new SelectMediaEntity(cursor.getString(1), uri.toString(), duration));
            }
        }
        return list;
    }
}
