/*
 * Submit button handler that reads the fragment's searchEdit text at click time and passes it,
 * untrimmed, to MagazineController to open results in the user_center_fragment container.
 */
package cn.zalvovo.usercenter.fragment.search;

import android.view.View;

import cn.zalvovo.usercenter.R;
import cn.zalvovo.usercenter.controller.magazine.MagazineController;

/**
 * Shows the results for the typed keyword. An empty keyword opens the results screen, which
 * sends nothing.
 */
class OutsideSearchSubmitListener implements View.OnClickListener {
    final OutsideSearchFragment fragment;

    OutsideSearchSubmitListener(OutsideSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MagazineController.getInstance().showSearchResult(R.id.user_center_fragment, null,
                fragment.searchEdit.getText().toString());
    }
}
