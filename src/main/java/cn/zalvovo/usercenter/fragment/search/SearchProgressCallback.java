/*
 * Drives the progress views of SearchResultFragment's resultList from the two DataCallback events;
 * onDataDone is the one SearchResponseHandler sends after every answer.
 */
package cn.zalvovo.usercenter.fragment.search;

import cn.zalvovo.usercenter.controller.DataCallback;

/**
 * Shows the refreshing spinner for a first page into an empty list, and hides every progress
 * when the page is in.
 */
class SearchProgressCallback implements DataCallback {
    final SearchResultFragment fragment;

    SearchProgressCallback(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataReady() {
        // Only an empty list gets the full refreshing spinner; with rows already shown, for
        // example 20 results, nothing is started here.
        if (fragment.adapter.getDataCount() <= 0) {
            fragment.resultList.showRefreshing();
        }
    }

    @Override
    public void onDataDone() {
        // All three are hidden because this callback cannot tell which kind of load has finished.
        fragment.resultList.hideRefreshing();
        fragment.resultList.hideMoreLoading();
        fragment.resultList.hideProgress();
    }
}
