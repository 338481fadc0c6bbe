/*
 * Handles the download button for the spinner position it was created with. It shows a loading
 * dialog and requests that period's hot data by mpid, passing the dialog to DownloadCallback so
 * the callback can dismiss it.
 */
package cn.eldarex.fragment;

import android.app.Dialog;
import android.view.View;

import cn.eldarex.util.HotDataStorage;
import cn.eldarex.util.LoadingDialog;

class DownloadButtonListener implements View.OnClickListener {
	
	final DownloadSpinnerListener parent;
	final int position;
	
	DownloadButtonListener(final DownloadSpinnerListener parent, final int position){
		this.parent = parent;
		this.position = position;
	}
	
	public void onClick(View v) {
		Dialog dialog = LoadingDialog.showLoading(parent.owner.getActivity(), "\u6b63\u5728\u4e0b\u8f7d");
		dialog.show();
		HotDataStorage.loadHotData(parent.owner.getActivity(), parent.owner.adapter.getPeriod(position).mpid, new DownloadCallback(this, dialog));
	}

}
