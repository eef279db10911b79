package flc.ast.adapter;

import model.FilterItem;

import provider.ItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * FilterItem list. Both providers are added in the initializer, and ItemProvider is given 2.
 */
public class FilterAdapter extends StkProviderMultiAdapter<FilterItem> {
    {
        addItemProvider(new StkSingleSpanProvider(80));
        addItemProvider(new ItemProvider(2));
    }
}
