/*
 * Opens the period view for a tapped shelf item, taken from shelfAdapter at the clicked position.
 */
package cn.eldarex.fragment;

import android.view.View;
import android.widget.AdapterView;

import cn.eldarex.reader.base.ReadLauncher;

class ShelfItemClickListener implements AdapterView.OnItemClickListener {

    final ShelfFragment fragment;

    ShelfItemClickListener(ShelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores taps while the adapter is empty, for example just after a refresh has cleared
        // it, so getItem is not called on an empty adapter.
        if(fragment.shelfAdapter.getCount()==0){
            return;
        }
        ReadLauncher.openPeriod(fragment, fragment.shelfAdapter.getItem(position));
    }
}
