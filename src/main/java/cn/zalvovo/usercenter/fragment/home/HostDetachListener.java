/*
 * Watches the root view of UserCenterHomeFragment and, when it leaves the window, pops one entry
 * from the root's fragment manager.
 */
package cn.zalvovo.usercenter.fragment.home;

import android.view.View;

/**
 * The fragment hosting the user center may go without onExit: when a collected item opens, or on
 * the back key. The root's view then leaves the window while the root is still added, so the root
 * undoes its own add: the next visit adds it, and makes its view, anew.
 */
class HostDetachListener implements View.OnAttachStateChangeListener {
    final UserCenterHomeFragment fragment;

    HostDetachListener(UserCenterHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewAttachedToWindow(View v) {

    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Views also leave the window while the activity is destroyed: nothing to undo then.
        if (fragment.isAdded() && !fragment.isRemoving() && !fragment.getActivity().isDestroyed()) {
            // The isAdded and isRemoving checks skip this pop when the root is already leaving, as
            // after onExit, so one exit does not pop twice.
            fragment.getFragmentManager().popBackStack();
        }
    }
}
