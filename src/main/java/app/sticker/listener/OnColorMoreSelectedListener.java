/*
 * Two callbacks: one takes a position and an int, the other a position alone.
 */
package app.sticker.listener;

public interface OnColorMoreSelectedListener {
    void onColorSelected(int position, int i);

    void onMoreSelected(int position);
}
