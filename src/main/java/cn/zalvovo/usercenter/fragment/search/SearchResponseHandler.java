/*
 * Answers one search request for SearchResultFragment by writing into the fragment's results list,
 * the same list its adapter reads.
 */
package cn.zalvovo.usercenter.fragment.search;

import cn.zalvovo.usercenter.controller.DataCallback;
import cn.zalvovo.usercenter.net.ResponseCallback;
import cn.zalvovo.usercenter.net.api.SearchResponse;

/**
 * Puts a page of results into the list: a refresh replaces it, a further page is appended. Either
 * answer ends with the callback's onDataDone.
 */
class SearchResponseHandler implements ResponseCallback<SearchResponse> {
    final SearchResultFragment fragment;
    final boolean refresh;
    final DataCallback dataCallback;

    SearchResponseHandler(SearchResultFragment fragment, boolean refresh, DataCallback dataCallback) {
        this.fragment = fragment;
        this.refresh = refresh;
        this.dataCallback = dataCallback;
    }

    @Override
    public void onSuccess(SearchResponse response) {
        if (refresh) {
            // Old rows are cleared only when the answer arrives, so they stay visible while a
            // refresh is under way.
            fragment.results.clear();
        }
        fragment.results.addAll(response.getMagazines());
        // A full redraw, since a refresh can shrink the list, for example 20 rows replaced by 5.
        fragment.adapter.notifyDataSetChanged();
        dataCallback.onDataDone();
    }

    @Override
    public void onFailure() {
        // A failure keeps the rows already shown and only ends the progress.
        dataCallback.onDataDone();
    }
}
