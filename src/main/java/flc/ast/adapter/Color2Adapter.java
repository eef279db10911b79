/*
 * Adapter for ColorExtItem lists; each new instance registers a span provider and an ItemProvider
 * built with 1.
 */
package flc.ast.adapter;

import bean.ColorExtItem;

import provider.ItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class Color2Adapter extends StkProviderMultiAdapter<ColorExtItem> {

    {
        addItemProvider(new StkSingleSpanProvider(35));
        addItemProvider(new ItemProvider(1));
    }
}
