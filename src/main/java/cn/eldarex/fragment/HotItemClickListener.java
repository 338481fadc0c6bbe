package cn.eldarex.fragment;

import android.view.View;
import android.widget.AdapterView;

import cn.eldarex.reader.base.ReadLauncher;
import cn.eldarex.model.HotBrand;

/**
 * Opens the hot brand at the clicked position in the chapter reader.
 */
class HotItemClickListener implements AdapterView.OnItemClickListener {

    final AroundFragment fragment;

    HotItemClickListener(AroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int p, long id) {
        // Hot grid items are cast to HotBrand.
        ReadLauncher.openChapter(fragment, (HotBrand) fragment.hotAdapter.getItem(p));
    }
}
