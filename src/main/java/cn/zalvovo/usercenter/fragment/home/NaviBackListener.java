/*
 * The navi bar's back button: each click steps the FragmentNavigator singleton back one page.
 */
package cn.zalvovo.usercenter.fragment.home;

import android.view.View;

import cn.zalvovo.usercenter.controller.navi.FragmentNavigator;

class NaviBackListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        FragmentNavigator.getInstance().goBack();
    }
}
