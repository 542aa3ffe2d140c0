package flc.ast.adapter;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import provider.ItemProvider;

/**
 * Same provider order as the other adapters. ItemProvider gets index 3 here; checkedList holds
 * the ticked pictures' paths in the order they were ticked.
 */
public class SelectPicAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    public final List<String> checkedList = new ArrayList<>();

    public SelectPicAdapter() {
        super(3);
        addItemProvider(new StkEmptyProvider<>(165));
        addItemProvider(new ItemProvider(3));
    }
}
