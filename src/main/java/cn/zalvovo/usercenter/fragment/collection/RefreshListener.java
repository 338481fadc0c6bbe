package cn.zalvovo.usercenter.fragment.collection;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh calls recyclerView.showRefreshing() first, then reloads from the first item, replacing the
 * whole list.
 */
class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final UserCenterOutsideCollection fragment;

    RefreshListener(UserCenterOutsideCollection fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.recyclerView.showRefreshing();
        fragment.loadData(true, new OutsideLoadCallback(fragment));
    }
}
