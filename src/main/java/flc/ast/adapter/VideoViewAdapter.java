/*
 * Adapter for plain String items that uses a single ItemProvider selected by 6 and, unlike the
 * other adapters, no StkEmptyProvider.
 */
package flc.ast.adapter;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import provider.ItemProvider;

public class VideoViewAdapter extends StkProviderMultiAdapter<String> {
    public VideoViewAdapter() {
        addItemProvider(new ItemProvider(6));
    }
}
