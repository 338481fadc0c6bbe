package cn.eldarex.fragment;

import android.view.View;
import android.widget.AdapterView;

import cn.eldarex.reader.base.ReadLauncher;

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
        ReadLauncher.openBrand(fragment, fragment.hotAdapter.getItem(position));
    }
}
