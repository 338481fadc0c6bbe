/*
 * Grid adapter for hot brands. It reuses recycled item_hot_grid views and keeps each view's
 * CoverHolder in the view's tag.
 */
package cn.eldarex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.baguaizhoukang.R;
import cn.eldarex.holder.BaseHolder;
import cn.eldarex.holder.CoverHolder;
import cn.eldarex.model.HotBrand;

public class HotAdapter extends BaseListAdapter<HotBrand> {
    /**
     * Set by createView to the holder of the view about to be bound. The base getView calls
     * bindView straight after, so both calls use the same holder.
     */
    private BaseHolder holder;

    @Override
    public View createView(View convertView, ViewGroup parent, int position) {
        if (null == convertView) {
            // Inflating with parent and false gives the view the parent's layout params without
            // attaching it to the parent.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_grid, parent, false);
            holder = new CoverHolder();
            holder.initViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CoverHolder) convertView.getTag();
        }
        return convertView;
    }

    @Override
    public void bindView(HotBrand item, View convertView, int position) {
        holder.bindData(item, convertView, position);
    }

}
