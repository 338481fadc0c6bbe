package cn.eldarex.fragment;

import android.view.View;
import android.widget.AdapterView;

import cn.eldarex.reader.base.ReadLauncher;

/**
 * Opens the clicked cover-flow period. The item comes from adapter.getPeriod at the clicked
 * position.
 */
class PageClickListener implements AdapterView.OnItemClickListener {

    final PeriodicalFragment fragment;

    PageClickListener(PeriodicalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ReadLauncher.openPeriod(fragment, fragment.adapter.getPeriod(position));
    }
}
