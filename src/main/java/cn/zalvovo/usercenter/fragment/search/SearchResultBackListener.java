/*
 * Back button handler on SearchResultFragment: each click pops one entry from MagazineController's
 * back stack.
 */
package cn.zalvovo.usercenter.fragment.search;

import android.view.View;

import cn.zalvovo.usercenter.controller.magazine.MagazineController;

/**
 * Leaves the results, back to the screen the search came from.
 */
class SearchResultBackListener implements View.OnClickListener {
    final SearchResultFragment fragment;

    SearchResultBackListener(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MagazineController.getInstance().popBackStack();
    }
}
