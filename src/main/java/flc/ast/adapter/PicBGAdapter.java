/*
 * Adapter for BackgroundItem lists; each new instance registers a span provider built with 92 and
 * an ItemProvider.
 */
package flc.ast.adapter;

import bean.BackgroundItem;

import provider.ItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class PicBGAdapter extends StkProviderMultiAdapter<BackgroundItem> {
    {
        addItemProvider(new StkSingleSpanProvider(92));
        addItemProvider(new ItemProvider(4));
    }
}
