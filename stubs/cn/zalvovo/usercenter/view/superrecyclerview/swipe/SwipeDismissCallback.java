// Stand-in for the SuperRecyclerView library's swipe-to-dismiss callback.
package cn.zalvovo.usercenter.view.superrecyclerview.swipe;

import android.support.v7.widget.RecyclerView;

/**
 * Decides which rows may be swiped away and hears of those that were.
 */
public interface SwipeDismissCallback {
    boolean canDismiss(int position);

    /**
     * @param reverseSortedPositions adapter positions of the swiped rows, highest first
     */
    void onDismiss(RecyclerView recyclerView, int[] reverseSortedPositions);
}
