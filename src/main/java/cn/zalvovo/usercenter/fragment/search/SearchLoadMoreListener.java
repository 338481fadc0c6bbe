/*
 * Handles the result list's load-more event. It shows the list's bottom loading indicator and asks
 * the fragment for the next page of the current keyword, passing refresh as false so the offset
 * equals the number of items already loaded.
 */
package cn.zalvovo.usercenter.fragment.search;

import android.view.View;

import cn.zalvovo.usercenter.view.superrecyclerview.MoreListener;

class SearchLoadMoreListener implements MoreListener {

    final SearchResultFragment fragment;
    final View rootView;

    SearchLoadMoreListener(SearchResultFragment fragment, View rootView) {
        this.fragment = fragment;
        this.rootView = rootView;
    }

    @Override
    public void onLoadMore(int totalCount, int beforeCount, int lastPosition) {
        fragment.resultList.showMoreLoading();
        fragment.search(rootView.getContext(), false, fragment.keyword, new SearchProgressCallback(fragment));
    }

}
