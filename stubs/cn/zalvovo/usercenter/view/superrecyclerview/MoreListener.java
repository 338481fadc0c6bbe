// Stand-in for the SuperRecyclerView library's load-more listener.
package cn.zalvovo.usercenter.view.superrecyclerview;

/**
 * Told when scrolling reaches the last item of a SuperRecyclerView.
 */
public interface MoreListener {
    /**
     * @param numberBeforeMore the number of items in the list
     * @param currentItemPos   the position of the last item shown
     * @param lastItemPos      the position of the list's last item
     */
    void onLoadMore(int numberBeforeMore, int currentItemPos, int lastItemPos);
}
