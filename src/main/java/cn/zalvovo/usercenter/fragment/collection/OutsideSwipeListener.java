package cn.zalvovo.usercenter.fragment.collection;

import android.support.v7.widget.RecyclerView;

/**
 * Swipe callbacks for the outside list. canDismiss returns false for every position, and the array
 * callback does nothing.
 */
class OutsideSwipeListener implements cn.zalvovo.usercenter.view.superrecyclerview.swipe.SwipeDismissCallback {
    final UserCenterOutsideCollection fragment;

    OutsideSwipeListener(UserCenterOutsideCollection fragment) {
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
