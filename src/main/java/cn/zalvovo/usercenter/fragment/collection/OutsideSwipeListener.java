package cn.zalvovo.usercenter.fragment.collection;

import android.support.v7.widget.RecyclerView;

/**
 * Swipe callbacks for the outside list. a(int) returns false for every position, and the array
 * callback does nothing.
 */
class OutsideSwipeListener implements cn.zalvovo.usercenter.view.superrecyclerview.swipe.j {
    final UserCenterOutsideCollection fragment;

    OutsideSwipeListener(UserCenterOutsideCollection fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean a(int position) {
        return false;
    }

    @Override
    public void a(RecyclerView recyclerView, int[] positions) {

    }
}
