package flc.ast.adapter;

import provider.ItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Drawable ids of stickers. Both providers are added in the initializer, and ItemProvider is given 8.
 */
public class StickerAdapter extends StkProviderMultiAdapter<Integer> {
    {
        addItemProvider(new StkSingleSpanProvider(80));
        addItemProvider(new ItemProvider(8));
    }
}
