package cn.zalvovo.usercenter.fragment.collection;

import cn.zalvovo.usercenter.controller.DataCallback;

class OutsideLoadCallback implements DataCallback{
    final UserCenterOutsideCollection fragment;

    OutsideLoadCallback(UserCenterOutsideCollection fragment){
        this.fragment=fragment;
    }
    @Override
    public void onDataReady() {
        // The item count here is taken before the query, so a first load or empty list takes a(),
        // and a list with items takes c().
        if (fragment.adapter.getItemCount() <= 0) {
            fragment.recyclerView.a();
        } else {
            fragment.recyclerView.c();
        }
    }

    @Override
    public void onDataDone() {
        // Runs after setItems has stored the new items, so notifyChanged reflects the loaded data.
        fragment.recyclerView.e();
        fragment.recyclerView.d();
        fragment.recyclerView.b();
        fragment.adapter.notifyChanged();
    }
}
