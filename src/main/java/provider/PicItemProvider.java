/*
 * Draws one saved-picture row. It loads the path with Glide, always hides the name label, and
 * shows the selection mark only while the adapter is in select mode. convert does not consult
 * kind, so the passed kind only sets the view type this provider answers to.
 */
package provider;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.PicItem;
import flc.ast.R;
import flc.ast.adapter.MyPicAdapter;

/**
 * Shows a saved picture and, while the adapter is in select mode, its selected mark.
 */
public class PicItemProvider extends ItemProvider {
    public final MyPicAdapter adapter;

    public PicItemProvider(MyPicAdapter adapter, int kind) {
        super(kind);
        this.adapter = adapter;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        PicItem picItem = (PicItem) item;
        ImageView image = holder.getView(R.id.ivItemImg);
        Glide.with(image).load(picItem.path).into(image);
        holder.setGone(R.id.tvItemName, true);
        // Both conditions must hold for the mark to show, so an item keeps its selected flag but
        // appears unmarked once the adapter leaves select mode.
        holder.setGone(R.id.ivItemSel, !(adapter.selectMode && picItem.selected));
    }
}
