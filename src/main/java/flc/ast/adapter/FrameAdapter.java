/*
 * Adapter for FrameItem lists; each new instance registers a span provider built with 150 and an
 * ItemProvider.
 */
package flc.ast.adapter;

import bean.FrameItem;

import provider.ItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class FrameAdapter extends StkProviderMultiAdapter<FrameItem> {
    {
        addItemProvider(new StkSingleSpanProvider(150));
        addItemProvider(new ItemProvider(3));
    }
}
