/*
 * Grid adapter for shelf magazine items. Each position gets a newly inflated item_shelf_grid view
 * bound by a new RecommendHolder.
 */
package cn.eldarex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.baguaizhoukang.R;
import cn.eldarex.holder.BaseHolder;
import cn.eldarex.holder.RecommendHolder;
import cn.eldarex.model.MagazineItem;

public class ShelfAdapter extends BaseListAdapter<MagazineItem> {
    /**
     * Holds the RecommendHolder created last. createView sets it just before bindView uses it.
     */
    private BaseHolder holder;

    @Override
    public View createView(View convertView, ViewGroup parent, int position) {
        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shelf_grid, null);
        holder = new RecommendHolder();
        holder.initViews(convertView);
        return convertView;
    }

    @Override
    public void bindView(MagazineItem item, View convertView, int position) {
        holder.bindData(item, convertView, position);
    }

}
