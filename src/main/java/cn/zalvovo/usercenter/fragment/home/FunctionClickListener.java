/*
 * One click handler shared by the function rows: it maps the clicked view's id to a newly created
 * page fragment and pushes it through the FragmentNavigator singleton.
 */
package cn.zalvovo.usercenter.fragment.home;

import android.view.View;

import cn.zalvovo.usercenter.R;
import cn.zalvovo.usercenter.controller.navi.FragmentNavigator;
import cn.zalvovo.usercenter.controller.navi.UserCenterAbsFragment;
import cn.zalvovo.usercenter.fragment.collection.UserCenterCollectionFragment;
import cn.zalvovo.usercenter.fragment.collection.UserCenterImageCollection;
import cn.zalvovo.usercenter.fragment.collection.UserCenterOutsideCollection;

/**
 * Opens the page of the tapped function row. Each tap pushes a new fragment.
 */
class FunctionClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // Any id other than the image and outside collection rows, such as the collection tabs
        // row, opens UserCenterCollectionFragment.
        UserCenterAbsFragment fragment;
        if (v.getId() == R.id.user_center_fun_image_collection) {
            fragment = new UserCenterImageCollection();
        } else if (v.getId() == R.id.user_center_fun_outside_collection) {
            fragment = new UserCenterOutsideCollection();
        } else {
            fragment = new UserCenterCollectionFragment();
        }
        FragmentNavigator.getInstance().pushFragment(v.getContext(), fragment);
    }
}
