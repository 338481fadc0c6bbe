/*
 * Opens the reading screen through ReadLauncher.openPeriod for the spinner position that
 * DownloadSpinnerListener captured when it bound this listener.
 */
package cn.eldarex.fragment;

import android.view.View;

import cn.eldarex.reader.base.ReadLauncher;

class ReadButtonListener implements View.OnClickListener {
	
	final DownloadSpinnerListener parent;
	final int position;
	
	ReadButtonListener(final DownloadSpinnerListener parent, final int position){
		this.parent = parent;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		ReadLauncher.openPeriod(parent.owner, parent.owner.adapter.getPeriod(position));
	}

}
