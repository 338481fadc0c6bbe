/*
 * Opens the period view for the tapped magazine in NewMagazineFragment's list. The item is taken
 * from the fragment's adapter at the clicked position.
 */
package cn.eldarex.fragment;

import android.view.View;
import android.widget.AdapterView;

import cn.eldarex.reader.base.ReadLauncher;

class NewItemClickListener implements AdapterView.OnItemClickListener {

    final NewMagazineFragment fragment;

    NewItemClickListener(NewMagazineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ReadLauncher.openPeriod(fragment, fragment.adapter.getItem(position));
    }
}
