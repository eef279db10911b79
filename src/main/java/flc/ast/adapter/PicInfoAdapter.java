/*
 * Adapter whose rows are plain strings; each new instance registers a span provider and an
 * ItemProvider built with 5.
 */
package flc.ast.adapter;

import provider.ItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class PicInfoAdapter extends StkProviderMultiAdapter<String> {
    {
        addItemProvider(new StkSingleSpanProvider(200));
        addItemProvider(new ItemProvider(5));
    }
}
