// Stand-in for the maker's image-editing library (not served by any registry): one sticker
// placed on a StickerView.
package sticker;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * A sticker bitmap and the matrix placing it in view coordinates.
 */
public class StickerItem {
    public Bitmap bitmap;
    public Matrix matrix;

    public StickerItem(Bitmap bitmap, Matrix matrix) {
        this.bitmap = bitmap;
        this.matrix = matrix;
    }
}
