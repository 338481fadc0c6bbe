package cn.zalvovo.usercenter.fragment.collection;

import cn.zalvovo.usercenter.controller.DataCallback;

class OutsideLoadCallback implements DataCallback{
    final UserCenterOutsideCollection fragment;

    OutsideLoadCallback(UserCenterOutsideCollection fragment){
        this.fragment=fragment;
    }
    @Override
    public void onDataReady() {
        // The item count here is taken before the query, so a first load or empty list shows the
        // refresh spinner, and a list with items shows the load-more view.
        if (fragment.adapter.getItemCount() <= 0) {
            fragment.recyclerView.showRefreshing();
        } else {
            fragment.recyclerView.showMoreLoading();
        }
    }

    @Override
    public void onDataDone() {
        // Runs after setItems has stored the new items, so notifyChanged reflects the loaded data.
        fragment.recyclerView.hideProgress();
        fragment.recyclerView.hideMoreLoading();
        fragment.recyclerView.hideRefreshing();
        fragment.adapter.notifyChanged();
    }
}
