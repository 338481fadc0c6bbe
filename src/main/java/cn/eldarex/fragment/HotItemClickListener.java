package cn.eldarex.fragment;

import android.view.View;
import android.widget.AdapterView;

import cn.eldarex.reader.base.ReadLauncher;
import cn.eldarex.model.HotBrand;

/**
 * Opens the period list of the hot brand at the clicked position.
 */
class HotItemClickListener implements AdapterView.OnItemClickListener {

    final AroundFragment fragment;

    HotItemClickListener(AroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Hot grid items are cast to HotBrand.
        ReadLauncher.openBrand(fragment, (HotBrand) fragment.hotAdapter.getItem(position));
    }
}
