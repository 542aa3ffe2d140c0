/*
 * Provider-based list adapter for StickerBean items that registers an StkEmptyProvider built with
 * 71 first and then an ItemProvider selected by 2.
 */
package flc.ast.adapter;

import flc.ast.bean.StickerBean;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import provider.ItemProvider;

public class PicStickerAdapter extends StkProviderMultiAdapter<StickerBean> {
    public PicStickerAdapter() {
        super(1);
        addItemProvider(new StkEmptyProvider<>(71));
        addItemProvider(new ItemProvider(2));
    }
}
