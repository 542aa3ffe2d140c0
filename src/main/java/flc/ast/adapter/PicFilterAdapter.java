/*
 * Provider-based list adapter for FilterBean items that registers an StkEmptyProvider built with
 * 128 first and then an ItemProvider selected by 1.
 */
package flc.ast.adapter;

import flc.ast.bean.FilterBean;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import provider.ItemProvider;

public class PicFilterAdapter extends StkProviderMultiAdapter<FilterBean> {
    public PicFilterAdapter() {
        super(1);
        addItemProvider(new StkEmptyProvider<>(128));
        addItemProvider(new ItemProvider(1));
    }
}
