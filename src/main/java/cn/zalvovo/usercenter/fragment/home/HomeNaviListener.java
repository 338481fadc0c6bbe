/*
 * Reads the root's titleView and rightContainer fields directly, so it only works once
 * UserCenterHomeFragment.onViewCreated has set them, which is also where this listener is
 * registered with the navigator.
 */
package cn.zalvovo.usercenter.fragment.home;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import cn.zalvovo.usercenter.controller.navi.NaviItem;
import cn.zalvovo.usercenter.controller.navi.NavigationCallback;
import cn.zalvovo.usercenter.controller.navi.StackListener;

/**
 * Shows the top item's title and right view in the navi bar. On exit it pops the two back-stack
 * entries that opened the user center: the root's add and the hosting support fragment.
 */
class HomeNaviListener implements StackListener, NavigationCallback {
    final UserCenterHomeFragment fragment;

    HomeNaviListener(UserCenterHomeFragment fragment) {
        this.fragment = fragment;
    }

    private void show(NaviItem item) {
        fragment.titleView.setText(item.getTitle());
        // Clearing first keeps only the current item's right view; without it every push would add
        // another view beside the old ones.
        fragment.rightContainer.removeAllViews();
        View rightView = item.getRightView();
        if (rightView != null) {
            fragment.rightContainer.addView(rightView);
        }
    }

    @Override
    public void onItemPushed(NaviItem item) {
        show(item);
    }

    @Override
    public void onItemShown(NaviItem item) {
        show(item);
    }

    @Override
    public void onExit() {
        // The first pop uses the root's own fragment manager, the second the activity's support
        // manager; the cast requires the host activity to be a FragmentActivity.
        FragmentActivity activity = (FragmentActivity) fragment.getActivity();
        fragment.getFragmentManager().popBackStack();
        activity.getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onBeforeBack() {

    }
}
