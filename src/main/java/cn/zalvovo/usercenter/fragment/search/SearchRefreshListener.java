/*
 * Handles the result list's swipe-to-refresh gesture. It shows the refreshing indicator and
 * repeats the current keyword's search from offset 0 by passing refresh as true.
 */
package cn.zalvovo.usercenter.fragment.search;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

class SearchRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final View rootView;
    final SearchResultFragment fragment;

    SearchRefreshListener(SearchResultFragment fragment, View rootView) {
        this.fragment = fragment;
        this.rootView = rootView;
    }

    @Override
    public void onRefresh() {
        fragment.resultList.showRefreshing();
        fragment.search(rootView.getContext(), true, fragment.keyword, new SearchProgressCallback(fragment));
    }
}
