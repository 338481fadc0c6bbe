/*
 * Backs a RecyclerView with its own list of NewsItem rows, each bound by
 * OutsideCollectionViewHolder, which reads this adapter's listener field when a row is tapped.
 * Changing the rows takes two calls: setItems to fill or replace, then notifyChanged to redraw.
 */
package cn.zalvovo.usercenter.fragment.collection;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.zalvovo.usercenter.R;
import cn.zalvovo.usercenter.controller.collection.NewsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of collected items, each with its cover and title. setItems stores only: the caller
 * notifies through notifyChanged once a load is done.
 */
public class OutsideCollectionAdapter extends RecyclerView.Adapter<OutsideCollectionViewHolder> {
    /**
     * setItems copies elements into this list, so the caller's list is not kept and later changes
     * to it do not reach the rows.
     */
    private List<NewsItem> items = new ArrayList<NewsItem>();
    /**
     * Package-visible so the holder can read it at tap time; it stays null until
     * setOnItemClickListener is called.
     */
    ItemSelectListener listener;

    /**
     * clear=true replaces the rows and false appends; a null list adds nothing, so setItems(null,
     * true) just empties the list.
     */
    public void setItems(List<NewsItem> items, boolean clear) {
        if (clear) {
            this.items.clear();
        }
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void setOnItemClickListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    public void notifyChanged() {
        notifyDataSetChanged();
    }

    @Override
    public OutsideCollectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OutsideCollectionViewHolder(this, LayoutInflater.from(parent.getContext())
                .inflate(R.layout.user_center_outside_collection_item, parent, false));
    }

    @Override
    public void onBindViewHolder(OutsideCollectionViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
