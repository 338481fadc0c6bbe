/*
 * Reads searchEdit's text at click time and asks MagazineController to show results for it in the
 * user_center_fragment container; the keyword is passed untrimmed, so an empty box still submits.
 */
package cn.zalvovo.usercenter.fragment.search;

import android.view.View;

import cn.zalvovo.usercenter.R;
import cn.zalvovo.usercenter.controller.magazine.MagazineController;

/**
 * Searches the newly typed keyword on a new results screen over this one.
 */
class SearchResultSubmitListener implements View.OnClickListener {
    final SearchResultFragment fragment;

    SearchResultSubmitListener(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MagazineController.getInstance().showSearchResult(R.id.user_center_fragment, null,
                fragment.searchEdit.getText().toString());
    }
}
