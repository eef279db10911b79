/*
 * Draws one row of a multi-type list into the shared item_pic layout. The kind is fixed when the
 * provider is built, and it serves two purposes: it is the view type the adapter matches rows
 * against, and it is the switch in convert that decides how to cast the item and fill the image.
 * convert gathers an optional name and a selected flag from the item, then shows or hides the name
 * label and the selection mark based on them.
 */
package provider;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.BackgroundItem;
import bean.ColorExtItem;
import bean.ColorItem;
import bean.FrameItem;
import bean.PictureItem;
import flc.ast.R;
import model.FilterItem;

/**
 * Shows one list item; kind says which: 0 ColorItem, 1 ColorExtItem, 2 FilterItem, 3 FrameItem,
 * 4 BackgroundItem, 5 picture url, 6 PictureItem, 7 picture path, 8 sticker drawable id.
 */
public class ItemProvider extends BaseItemProvider {
    public final int kind;

    public ItemProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public int getItemViewType() {
        // The adapter gives this provider the rows whose item type equals this value.
        return kind;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_pic;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        ImageView image = holder.getView(R.id.ivItemImg);
        // The defaults are a null name and false for selected, so any kind that sets neither shows
        // no label and no selection mark.
        String name = null;
        boolean selected = false;
        switch (kind) {
            case 0:
                // Color.parseColor throws IllegalArgumentException if the string cannot be parsed;
                // a string such as "#FF7272" gives a solid swatch.
                image.setImageDrawable(new ColorDrawable(Color.parseColor(((ColorItem) item).color)));
                selected = ((ColorItem) item).selected;
                break;
            case 1:
                image.setImageBitmap(((ColorExtItem) item).bitmap);
                selected = ((ColorExtItem) item).selected;
                break;
            case 2:
                image.setImageDrawable(new ColorDrawable(Color.parseColor(((FilterItem) item).color)));
                name = ((FilterItem) item).name;
                selected = ((FilterItem) item).selected;
                break;
            case 3:
                image.setImageResource(((FrameItem) item).iconResId);
                name = ((FrameItem) item).name;
                selected = ((FrameItem) item).selected;
                break;
            case 4:
                image.setImageResource(((BackgroundItem) item).resId);
                selected = ((BackgroundItem) item).selected;
                break;
            case 6:
                Glide.with(image).load(((PictureItem) item).path).into(image);
                selected = ((PictureItem) item).selected;
                break;
            // Kinds 5 and 7 expect the item itself to be a path or url string. They carry no
            // selection state, so the mark stays hidden.
            case 5:
            case 7:
                Glide.with(image).load((String) item).into(image);
                break;
            // Every other kind, 8 included, expects the item to be a boxed drawable resource id;
            // an item of another type throws ClassCastException.
            default:
                image.setImageResource((Integer) item);
                break;
        }
        // Only kinds 2 and 3 set a name, so only their label is shown; all other kinds set a null
        // text and hide the label.
        holder.setText(R.id.tvItemName, name);
        holder.setGone(R.id.tvItemName, name == null);
        holder.setGone(R.id.ivItemSel, !selected);
    }
}
