/*
 * Plugs into the swipe support of the super recycler view; because canDismiss answers false for
 * every position, onDismiss has nothing to remove.
 */
package cn.zalvovo.usercenter.fragment.search;

import android.support.v7.widget.RecyclerView;

import cn.zalvovo.usercenter.view.superrecyclerview.swipe.SwipeDismissCallback;

/**
 * Search results are not dismissed by a swipe: no position can be, and a dismiss does nothing.
 */
class SearchSwipeDismissCallback implements SwipeDismissCallback {
    final SearchResultFragment fragment;

    SearchSwipeDismissCallback(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean canDismiss(int position) {
        return false;
    }

    @Override
    public void onDismiss(RecyclerView recyclerView, int[] positions) {
    }
}
