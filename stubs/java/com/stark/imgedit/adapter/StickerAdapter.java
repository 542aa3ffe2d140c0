// Stand-in for the maker's image-editing library (not served by any registry): only what
// app.sticker.listener.StickerClickListener names.
package com.stark.imgedit.adapter;

import com.stark.imgedit.fragment.StickerSelectListener;

/**
 * Sticker list adapter; only the click listener it forwards to is kept.
 */
public class StickerAdapter {
    public StickerSelectListener listener;
}
