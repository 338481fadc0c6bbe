package cn.eldarex.fragment;

import android.content.Context;

import cn.eldarex.views.refresh.OnSwipeRefreshListener;

/**
 * Connects swipe gestures to ShelfFragment: a pull reloads from page 1, and load-more fetches the
 * next page.
 */
class ShelfRefreshListener implements OnSwipeRefreshListener {

    final ShelfFragment fragment;

    ShelfRefreshListener(ShelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(Context context) {
        fragment.loadData(context,true);

    }

    @Override
    public void onLoadMore(Context context) {
        fragment.loadData(context,false);
    }
}
