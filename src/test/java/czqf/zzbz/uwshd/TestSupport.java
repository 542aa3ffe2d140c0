package czqf.zzbz.uwshd;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.HomeActivity;

import java.io.OutputStream;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Helpers shared by the job tests: looper waiting, toasts and the fake media store.
 */
final class TestSupport {
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (background work may take a while). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 20 s");
            }
            idle();
            Thread.sleep(10);
        }
    }

    /** Text of the latest toast (utilcodex shows a custom view), or null. */
    static String toast() {
        idle();
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        if (t.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }

    static String string(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    /** Adds a file to the device's media store and returns its path. */
    static String addMedia(Uri table, String name, String mime, String dir, byte[] data, long duration) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, dir);
        if (duration > 0) {
            values.put(MediaStore.Video.VideoColumns.DURATION, duration);
        }
        Uri uri = resolver.insert(table, values);
        try (OutputStream os = resolver.openOutputStream(uri)) {
            os.write(data);
        }
        try (Cursor c = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    static String addPicture(String name, Bitmap bitmap) throws Exception {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        return addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, name, "image/png", Environment.DIRECTORY_PICTURES,
                bytes.toByteArray(), 0);
    }

    /** The newest picture in the pictures album, decoded, or null. */
    static Bitmap newestSavedPicture() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        try (Cursor c = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.MediaColumns.DATA},
                null, null, MediaStore.MediaColumns._ID + " DESC")) {
            return c.moveToFirst() ? BitmapFactory.decodeFile(c.getString(0)) : null;
        }
    }

    /** Home -> the tool's picture picker -> its first picture -> the tool. */
    static Activity openTool(int tool) throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(tool).performClick();
        Activity picker = next(home);
        RecyclerView grid = picker.findViewById(R.id.rvSelectPic);
        waitFor(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        return next(picker);
    }

    /** Builds and starts the activity that from started last. */
    static Activity next(Activity from) throws Exception {
        Intent i = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
    }

    /** A width x height picture with a red left half and a blue right half. */
    static Bitmap redBlue(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF0000FF);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        canvas.clipRect(0, 0, width / 2, height);
        canvas.drawColor(0xFFFF0000);
        return bitmap;
    }
}
