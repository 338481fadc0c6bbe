package cn.zalvovo.usercenter.fragment.collection;

import android.support.v7.widget.RecyclerView;

import cn.zalvovo.usercenter.view.superrecyclerview.swipe.SwipeDismissCallback;

/**
 * Swipe callbacks for the outside list. canDismiss returns false for every position, and the array
 * callback does nothing.
 */
class OutsideSwipeListener implements SwipeDismissCallback {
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
