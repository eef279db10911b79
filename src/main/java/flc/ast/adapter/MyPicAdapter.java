/*
 * Adapter for PicItem lists that passes itself to its PicItemProvider, so the provider can read
 * the public selectMode flag.
 */
package flc.ast.adapter;

import bean.PicItem;

import provider.PicItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MyPicAdapter extends StkProviderMultiAdapter<PicItem> {
    /**
     * Starts false on each new adapter; changing it takes effect wherever the provider reads it.
     */
    public boolean selectMode = false;

    {
        addItemProvider(new StkSingleSpanProvider(136));
        addItemProvider(new PicItemProvider(this, 0));
    }
}
