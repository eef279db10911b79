// Stand-in for the maker's jigsaw library (not served): a list of layout previews to pick from.
package com.stark.jigsaw.puzzle.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.jigsaw.puzzle.PuzzleLayout;
import com.stark.jigsaw.puzzle.PuzzleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one item per layout, inflated from the app's item layout. When the item's root is a
 * PuzzleView it previews the layout. The selected item has its view marked selected.
 */
public class PuzzleLayoutAdapter extends RecyclerView.Adapter<PuzzleLayoutAdapter.ViewHolder> {
    private final int itemLayoutId;
    private List<PuzzleLayout> layouts = new ArrayList<>();
    private OnItemClickListener listener;
    private int selectIdx = -1;

    /** @param itemLayoutId app layout resource for one item */
    public PuzzleLayoutAdapter(int itemLayoutId) {
        this.itemLayoutId = itemLayoutId;
    }

    public void setListDatas(List<PuzzleLayout> layouts) {
        this.layouts = layouts == null ? new ArrayList<PuzzleLayout>() : layouts;
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Marks the item at idx as selected (-1 or out of range marks none). */
    public void setSelectIdx(int idx) {
        this.selectIdx = idx;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        PuzzleLayout layout = layouts.get(position);
        if (holder.itemView instanceof PuzzleView) {
            ((PuzzleView) holder.itemView).setPuzzleLayout(layout);
        }
        holder.itemView.setSelected(position == selectIdx);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getBindingAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                selectIdx = pos;
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemClick(layouts.get(pos), pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return layouts.size();
    }

    /** Holds one item view. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** Called when an item is tapped, after it becomes the selected one. */
    public interface OnItemClickListener {
        void onItemClick(PuzzleLayout puzzleLayout, int position);
    }
}
