/*
 * Runs as a Robolectric test method. It starts the local ContentServer and points StkApi at it
 * before any activity exists. It then brings HomeActivity through setup and visible, drains the
 * main looper and walks the decor view tree. Native graphics mode makes the canvas produce real
 * pixels for the PNG. The server is stopped in finally, even when layout or drawing throws.
 */
package czqf.zzbz.uwshd;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import flc.ast.HomeActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.ContentServer;
import stark.common.api.StkApi;

/**
 * The start command: runs the launcher under Robolectric with the content server on loopback,
 * prints the home screen's visible texts and draws it to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        ContentServer server = ContentServer.start();
        // Set before the activity is built, so requests made during startup already go to the
        // loopback server.
        System.setProperty(StkApi.BASE_URL_PROPERTY, server.baseUrl());
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
            // Runs tasks posted to the paused main looper, so layout and startup work are done
            // before the tree is read.
            shadowOf(Looper.getMainLooper()).idle();
            View root = home.getWindow().getDecorView();
            System.out.println("Content server: " + server.baseUrl());
            System.out.println("Home screen:");
            print(root);
            // Takes the size from the laid-out decor view; a zero width or height would make
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Relative to the working directory; if target does not exist, FileOutputStream throws
            // FileNotFoundException.
            File png = new File("target/home.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Drawn to " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        // Returning before the children are visited means a hidden view also hides its whole
        // subtree from the printout.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // An empty TextView falls through to its content description. A view with both text and a
        // description prints only the text.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  [text] " + ((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println("  [button] " + view.getContentDescription());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
