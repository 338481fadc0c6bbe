/*
 * Opens the period view for a tapped row of AroundFragment's sorted list. The item is taken from
 * downloadAdapter at the clicked position, so that adapter must hold the row's item when the click
 * arrives.
 */
package cn.eldarex.fragment;

import android.view.View;
import android.widget.AdapterView;

import cn.eldarex.reader.base.ReadLauncher;

class DownloadItemClickListener implements AdapterView.OnItemClickListener {

    final AroundFragment fragment;

    DownloadItemClickListener(AroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ReadLauncher.openPeriod(fragment, fragment.downloadAdapter.getItem(position));
    }
}
