/*
 * List adapter for magazine items. It inflates a new item_new_list view for every position and
 * binds it through a new CartoonHolder.
 */
package cn.eldarex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.baguaizhoukang.R;
import cn.eldarex.holder.BaseHolder;
import cn.eldarex.holder.CartoonHolder;
import cn.eldarex.model.MagazineItem;

public class NewListAdapter extends BaseListAdapter<MagazineItem> {
    /**
     * Holds the holder of the view created last, which bindView uses for the same position.
     */
    private BaseHolder holder;

    @Override
    public View createView(View convertView, ViewGroup parent, int position) {
        // convertView is overwritten, so a recycled row is never reused.
        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_list, null);
        holder = new CartoonHolder();
        holder.initViews(convertView);
        return convertView;
    }

    @Override
    public void bindView(MagazineItem item, View convertView, int position) {
        holder.bindData(item, convertView, position);
    }
}
