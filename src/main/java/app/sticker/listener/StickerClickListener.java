/*
 * Click handler that loads the clicked item's asset image and adds it as a sticker to the sticker
 * fragment's view.
 */
package app.sticker.listener;

import android.view.View;

import com.stark.imgedit.adapter.StickerAdapter;
import com.stark.imgedit.fragment.StickerFragment;
import com.stark.imgedit.fragment.StickerSelectListener;

public final class StickerClickListener implements View.OnClickListener {
    public final StickerAdapter stickerAdapter;

    public StickerClickListener(StickerAdapter stickerAdapter) {
        this.stickerAdapter = stickerAdapter;
    }

    @Override
    public final void onClick(View view) {
        StickerSelectListener selectListener = this.stickerAdapter.listener;
        // Clicks do nothing while the adapter has no select listener attached.
        if (selectListener != null) {
            // The item's tag holds the sticker's asset file name
            String assetPath = (String) view.getTag();
            // The cast assumes the listener's fragment field holds a StickerFragment; any other
            // type throws ClassCastException.
            StickerFragment stickerFragment = (StickerFragment) selectListener.fragment;
            stickerFragment.mStickerView.addSticker(stickerFragment.getImageFromAssetsFile(assetPath));
        }
    }
}
