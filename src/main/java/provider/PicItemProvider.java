package provider;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.PicItem;
import flc.ast.R;
import flc.ast.adapter.MyPicAdapter;

/**
 * Shows a saved picture and, while the adapter is in select mode, its selected mark.
 */
public class PicItemProvider extends BaseItemProvider<PicItem> {
    public final MyPicAdapter adapter;
    public final int kind;

    public PicItemProvider(MyPicAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public int getItemViewType() {
        return kind;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_pic;
    }

    @Override
    public void convert(BaseViewHolder holder, PicItem item) {
        ImageView image = holder.getView(R.id.ivItemImg);
        Glide.with(image).load(item.path).into(image);
        holder.setGone(R.id.tvItemName, true);
        holder.setGone(R.id.ivItemSel, !(adapter.selectMode && item.selected));
    }
}
