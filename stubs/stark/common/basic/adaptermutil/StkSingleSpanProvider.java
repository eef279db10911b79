// Stand-in for the maker's common library (not served): the provider of rows that span the whole
// list, which every adapter registers first; the app shows no such row.
package stark.common.basic.adaptermutil;

import android.view.View;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class StkSingleSpanProvider extends BaseItemProvider {
    private final int heightDp;

    public StkSingleSpanProvider(int heightDp) {
        this.heightDp = heightDp;
    }

    @Override
    public int getItemViewType() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        View view = holder.itemView;
        view.setMinimumHeight((int) (heightDp * view.getResources().getDisplayMetrics().density));
    }
}
