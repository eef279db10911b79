/*
 * Adapter for PictureItem lists; each new instance registers a span provider built with 136 and an
 * ItemProvider.
 */
package flc.ast.adapter;

import bean.PictureItem;

import provider.ItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class PictureAdapter extends StkProviderMultiAdapter<PictureItem> {

    {
        addItemProvider(new StkSingleSpanProvider(136));
        addItemProvider(new ItemProvider(6));
    }
}
