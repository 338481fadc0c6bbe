/*
 * Forwards a tapped item of the outside list to the fragment's listener, which opens its detail in
 * the user-center container; while no listener is set, the click is dropped.
 */
package cn.zalvovo.usercenter.fragment.collection;

import cn.zalvovo.usercenter.R;
import cn.zalvovo.usercenter.controller.collection.NewsItem;

class OutsideItemClickListener implements ItemSelectListener {
    final UserCenterOutsideCollection fragment;

    OutsideItemClickListener(UserCenterOutsideCollection fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(NewsItem item) {
        if (fragment.listener != null) {
            fragment.listener.showDetail(R.id.container_user_center, item);
        }
    }
}
