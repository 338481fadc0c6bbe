/*
 * Pager adapter for reading pages. Each page view is inflated from item_read_pager, filled by a
 * ContentHolder and tracked in holders by its position. addPages and clearPages change the page
 * list and notify the pager. finishUpdate then rebinds every page that still has a holder.
 */
package cn.eldarex.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.baguaizhoukang.R;
import cn.eldarex.holder.ContentHolder;
import cn.eldarex.model.PageData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReadPagerAdapter extends PagerAdapter {
    protected List<PageData> pages = new ArrayList<PageData>();
    /**
     * Keyed by page position. An entry is added in instantiateItem and removed in destroyItem.
     */
    private HashMap<Integer, ContentHolder> holders = new HashMap<Integer, ContentHolder>();

    public PageData getPage(int position) {
        return pages != null ? pages.get(position) : null;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The key object returned by instantiateItem is the page view itself, so the check is
        // identity.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        if (!holders.containsKey(position) || holders.get(position) == null) {
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_read_pager, null);
            ContentHolder holder = new ContentHolder(view);
            holder.bindContent(getPage(position));
            container.addView(holder.getView());
            holders.put(position, holder);
            TextView pageNow = (TextView) view.findViewById(R.id.page_now);
            TextView pageAll = (TextView) view.findViewById(R.id.page_all);
            // Labels are 1-based: position 0 shows "1". The total is getCount() at creation, and
            // finishUpdate() does not update it.
            pageNow.setText("" + (position + 1));
            pageAll.setText("" + getCount());
        }
        return view;
    }

    // Rebinds the content of every page that currently has a holder
    @Override
    public void finishUpdate(ViewGroup container) {
        // Walks positions 0 to getCount()-1 but rebinds only positions that have a holder. With 10
        // pages and positions 3 to 5 alive, only those three are rebound.
        for (int i = 0; i < getCount(); i++) {
            if (holders.get(i) != null) {
                holders.get(i).bindContent(getPage(i));
            }
        }
    }

    /**
     * The holder is dropped first, so finishUpdate no longer rebinds this position once its view
     * has left the pager.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (holders.containsKey(position)) {
            holders.remove(position);
        }
        ((ViewPager) container).removeView((View) object);
    }

    public void addPages(List<PageData> list) {
        // A null or empty list changes nothing and does not notify.
        if (list != null && !list.isEmpty()) {
            pages.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // Returns 0 when pages is null and the list size otherwise.
        return pages == null ? 0 : pages.size();
    }

    public void clearPages() {
        pages.clear();
        notifyDataSetChanged();
    }
}
