/*
 * Base for list adapters that keeps its items in a list and splits getView into createView and
 * bindView. getItemId returns the position. addItems appends and notifies only when the list is
 * non-null and non-empty. clear empties the list without calling notifyDataSetChanged.
 */
package cn.eldarex.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected List<T> items = new ArrayList<T>();

    public void clear() {
        items.clear();
    }

    public void addItems(List<T> list) {
        if (list != null && !list.isEmpty()) {
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // createView runs before bindView, so a subclass can prepare holder state in createView
        // that bindView then uses.
        View view = createView(convertView, parent, position);
        T item = getItem(position);
        bindView(item, view, position);
        return view;
    }

    public abstract View createView(View convertView, ViewGroup parent, int position);

    public abstract void bindView(T item, View convertView, int position);
}
