/*
 * Adapter for ColorItem lists; its initializer runs on every construction and registers a span
 * provider and an ItemProvider.
 */
package flc.ast.adapter;

import bean.ColorItem;

import provider.ItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class Color1Adapter extends StkProviderMultiAdapter<ColorItem> {

    {
        addItemProvider(new StkSingleSpanProvider(35));
        addItemProvider(new ItemProvider(0));
    }
}
