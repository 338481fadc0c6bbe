/*
 * Receives the two requests that SwipeRefreshLayout passes on, each with the layout's Context.
 */
package cn.eldarex.views.refresh;

import android.content.Context;

public interface OnSwipeRefreshListener {

    /**
     * The user pulled the content down.
     */
    void onRefresh(Context context);

    /**
     * The content was scrolled to its end.
     */
    void onLoadMore(Context context);
}
