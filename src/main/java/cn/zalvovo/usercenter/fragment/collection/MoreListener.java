package cn.zalvovo.usercenter.fragment.collection;

/**
 * Load-more calls recyclerView.showMoreLoading() and appends the next page at the current item count. The three
 * position arguments are not used.
 */
class MoreListener implements cn.zalvovo.usercenter.view.superrecyclerview.MoreListener {
    final UserCenterOutsideCollection fragment;

    MoreListener(UserCenterOutsideCollection fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int numberBeforeMore, int currentItemPos, int lastItemPos) {
        fragment.recyclerView.showMoreLoading();
        fragment.loadData(false, new OutsideLoadCallback(fragment));

    }
}
