/*
 * Handles clicks on the image collection's search label by asking the magazine controller
 * singleton to show the search fragment in the user-center fragment container, with null as the
 * second argument.
 */
package cn.zalvovo.usercenter.fragment.collection;

import android.view.View;

import cn.zalvovo.usercenter.R;
import cn.zalvovo.usercenter.controller.magazine.MagazineController;

class SearchClickListener implements View.OnClickListener {
    final UserCenterImageCollection collection;

    SearchClickListener(UserCenterImageCollection collection) {
        this.collection = collection;
    }

    @Override
    public void onClick(View v) {
        MagazineController.getInstance().showSearchFragment(R.id.user_center_fragment, null);
    }
}
