/*
 * Looks up the tapped tag by its grid position in the fragment's hotTagAdapter and asks
 * MagazineController to show results for it in the user_center_fragment container.
 */
package cn.zalvovo.usercenter.fragment.search;

import android.view.View;
import android.widget.AdapterView;

import cn.zalvovo.usercenter.R;
import cn.zalvovo.usercenter.controller.magazine.MagazineController;

/**
 * Searches the tapped hot tag.
 */
class HotTagClickListener implements AdapterView.OnItemClickListener {
    final OutsideSearchFragment fragment;

    HotTagClickListener(OutsideSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MagazineController.getInstance().showSearchResult(R.id.user_center_fragment, null,
                fragment.hotTagAdapter.getItem(position));
    }
}
