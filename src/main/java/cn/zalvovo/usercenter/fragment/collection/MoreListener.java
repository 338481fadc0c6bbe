package cn.zalvovo.usercenter.fragment.collection;

/**
 * Load-more calls recyclerView.c() and appends the next page at the current item count. The three
 * position arguments are not used.
 */
class MoreListener implements cn.zalvovo.usercenter.view.superrecyclerview.a {
    final UserCenterOutsideCollection fragment;

    MoreListener(UserCenterOutsideCollection fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int numberBeforeMore, int currentItemPos, int lastItemPos) {
        fragment.recyclerView.c();
        fragment.loadData(false, new OutsideLoadCallback(fragment));

    }
}
