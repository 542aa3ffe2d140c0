/*
 * Provider-based list adapter for TextBean items that registers an StkEmptyProvider built with 28
 * first and then an ItemProvider selected by 5.
 */
package flc.ast.adapter;

import flc.ast.bean.TextBean;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import provider.ItemProvider;

public class TextAdapter extends StkProviderMultiAdapter<TextBean> {
    public TextAdapter() {
        super(1);
        addItemProvider(new StkEmptyProvider<>(28));
        addItemProvider(new ItemProvider(5));
    }
}
