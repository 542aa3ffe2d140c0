/*
 * Provider-based list adapter for StkResourceBean items that registers two providers in order: an
 * StkEmptyProvider built with 238, then an ItemProvider selected by 0.
 */
package flc.ast.adapter;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkResourceBean;

import provider.ItemProvider;

public class MoreAdapter extends StkProviderMultiAdapter<StkResourceBean> {
    public MoreAdapter() {
        super(2);
        addItemProvider(new StkEmptyProvider<>(238));
        addItemProvider(new ItemProvider(0));
    }
}
