/*
 * Provider-based list adapter for the picture-selection library's SelectMediaEntity items that
 * registers an StkEmptyProvider built with 165 first and then an ItemProvider selected by 4.
 */
package flc.ast.adapter;

import com.stark.picselect.entity.SelectMediaEntity;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import provider.ItemProvider;

public class SelectVideoAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    public SelectVideoAdapter() {
        super(3);
        addItemProvider(new StkEmptyProvider<>(165));
        addItemProvider(new ItemProvider(4));
    }
}
