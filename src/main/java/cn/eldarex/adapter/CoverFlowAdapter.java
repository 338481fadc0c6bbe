/*
 * Supplies magazine covers to a FancyCoverFlow. Each cover is inflated from item_fancy_cover,
 * sized 150 by 230 dp and filled by a MagazinePeriodHolder. Items are appended through addPeriods.
 */
package cn.eldarex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.baguaizhoukang.R;
import cn.eldarex.holder.BaseHolder;
import cn.eldarex.holder.MagazinePeriodHolder;
import cn.eldarex.model.MagazineItem;
import cn.eldarex.util.DimenUtils;
import cn.eldarex.views.FancyCoverFlow;

import java.util.ArrayList;
import java.util.List;

public class CoverFlowAdapter extends BaseCoverFlowAdapter {
    private List<MagazineItem> items = new ArrayList<MagazineItem>();
    /**
     * Replaced on every createCoverView call. bindView uses the latest holder, so it binds
     * correctly only right after createCoverView has run for the same view.
     */
    private BaseHolder holder;
    private Context context;

    public CoverFlowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View createCoverView(int position, View convertView, ViewGroup parent) {
        // The recycled child passed in is not reused. A new view is inflated for every position.
        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fancy_cover, null);
        // The base getView copies these params to the wrapper, so every cover is 150 by 230 dp.
        convertView.setLayoutParams(new FancyCoverFlow.LayoutParams(
                DimenUtils.dpToPx(parent.getContext(), 150.0F),
                DimenUtils.dpToPx(parent.getContext(), 230.0F)));
        holder = new MagazinePeriodHolder(context);
        holder.initViews(convertView);
        MagazineItem magazine = getPeriod(position);
        bindView(magazine, convertView, position);
        return convertView;
    }

    /**
     * There is no bounds check, so a position outside 0 to getCount()-1 throws
     * IndexOutOfBoundsException.
     */
    public MagazineItem getPeriod(int position) {
        return items.get(position);
    }

    public void bindView(MagazineItem item, View convertView, int position) {
        holder.bindData(item, convertView, position);
    }

    public void addPeriods(List<MagazineItem> list) {
        // A null list is ignored, but an empty list still triggers notifyDataSetChanged.
        if (list != null) {
            items.addAll(list);
            notifyDataSetChanged();
        }

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getPeriod(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
