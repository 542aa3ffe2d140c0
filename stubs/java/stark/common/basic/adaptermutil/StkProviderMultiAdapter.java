// Stand-in for the maker's base library (stark.common, not served by any registry): a multi-provider adapter on BRVAH.
package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.List;

/**
 * Shows each item with the first provider that is not the empty-state one, and a null item with
 * the empty-state provider.
 */
public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {
    private int itemType = StkEmptyProvider.TYPE;

    public StkProviderMultiAdapter() {
    }

    /**
     * @param spanCount the columns the caller lays the items out in
     */
    public StkProviderMultiAdapter(int spanCount) {
    }

    @Override
    public void addItemProvider(BaseItemProvider<T> provider) {
        super.addItemProvider(provider);
        if (itemType == StkEmptyProvider.TYPE) {
            itemType = provider.getItemViewType();
        }
    }

    @Override
    protected int getItemType(List<? extends T> data, int position) {
        return data.get(position) == null ? StkEmptyProvider.TYPE : itemType;
    }
}
