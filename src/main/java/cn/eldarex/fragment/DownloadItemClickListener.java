package cn.eldarex.fragment;

import android.view.View;
import android.widget.AdapterView;

import cn.eldarex.reader.base.ReadLauncher;
import cn.eldarex.model.MagazineItem;

/**
 * Opens the item clicked in the download list as a period.
 */
class DownloadItemClickListener implements AdapterView.OnItemClickListener {

    final AroundFragment fragment;

    DownloadItemClickListener(AroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Download list items are cast to MagazineItem.
        ReadLauncher.openPeriod(fragment, (MagazineItem) fragment.downloadAdapter.getItem(position));
    }
}
