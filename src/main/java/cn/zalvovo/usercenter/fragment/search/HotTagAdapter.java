/*
 * A BaseListAdapter of tag strings whose cells are the TextViews inflated from
 * search_hot_tag_item, reused when a convertView is given.
 */
package cn.zalvovo.usercenter.fragment.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.eldarex.adapter.BaseListAdapter;
import cn.zalvovo.usercenter.R;

import java.util.List;

/**
 * The hot tags grid: one word per cell.
 */
class HotTagAdapter extends BaseListAdapter<String> {

    /**
     * Replaces rather than appends, so the grid shows exactly the latest tags list.
     */
    void setTags(List<String> tags) {
        items.clear();
        items.addAll(tags);
        notifyDataSetChanged();
    }

    @Override
    public View createView(View convertView, ViewGroup parent, int position) {
        return convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.search_hot_tag_item, parent, false);
    }

    /**
     * The cast requires the root of search_hot_tag_item to be a TextView.
     */
    @Override
    public void bindView(String tag, View convertView, int position) {
        ((TextView) convertView).setText(tag);
    }
}
