// Stand-in for the maker's image-editing library (not served by any registry): only what
// app.sticker.listener.StickerClickListener names.
package com.stark.imgedit.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.fragment.app.Fragment;

import com.stark.imgedit.view.StickerView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Fragment holding a sticker view; stickers come from the app's assets.
 */
public class StickerFragment extends Fragment {
    public StickerView mStickerView;

    /**
     * Decodes the asset at path, or returns null if it cannot be read.
     */
    public Bitmap getImageFromAssetsFile(String path) {
        try (InputStream in = requireContext().getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
