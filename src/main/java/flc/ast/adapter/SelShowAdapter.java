/*
 * Adapter whose rows are plain strings; each new instance registers a span provider and an
 * ItemProvider built with 7.
 */
package flc.ast.adapter;

import provider.ItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SelShowAdapter extends StkProviderMultiAdapter<String> {

    {
        addItemProvider(new StkSingleSpanProvider(75));
        addItemProvider(new ItemProvider(7));
    }
}
