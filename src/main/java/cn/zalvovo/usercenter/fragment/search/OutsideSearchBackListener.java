/*
 * Back button handler for OutsideSearchFragment: each click pops one entry through the
 * MagazineController singleton.
 */
package cn.zalvovo.usercenter.fragment.search;

import android.view.View;

import cn.zalvovo.usercenter.controller.magazine.MagazineController;

/**
 * Leaves the search screen.
 */
class OutsideSearchBackListener implements View.OnClickListener {
    final OutsideSearchFragment fragment;

    OutsideSearchBackListener(OutsideSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MagazineController.getInstance().popBackStack();
    }
}
