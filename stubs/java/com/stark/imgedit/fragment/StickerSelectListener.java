// Stand-in for the maker's image-editing library (not served by any registry): only what
// app.sticker.listener.StickerClickListener names.
package com.stark.imgedit.fragment;

import androidx.fragment.app.Fragment;

/**
 * Links a sticker list to the fragment that shows the picked stickers.
 */
public class StickerSelectListener {
    public Fragment fragment;
}
