/*
 * Mutable integer rectangle edges plus flags; width is right minus left.
 */
package app.sticker.geometry;

public final class Rect2 {
    public int bottom;
    public int left;
    public int right;
    public int top;
    public int flags;

    public final int getWidth() {
        return this.right - this.left;
    }
}
