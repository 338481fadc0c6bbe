/*
 * Completes a download started by DownloadButtonListener. Each outcome dismisses the dialog the
 * listener passed in and a failure shows a toast. On success the data is stored under the period's
 * mpid and the download button takes its downloaded, disabled look.
 */
package cn.eldarex.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;

import cn.baguaizhoukang.R;
import cn.eldarex.api.ApiError;
import cn.eldarex.util.HotDataCallback;
import cn.eldarex.util.HotDataStorage;

import org.aurora.library.views.ToastHelper;

class DownloadCallback implements HotDataCallback {
	
	final DownloadButtonListener parent;
	final Dialog dialog;
	
	DownloadCallback(final DownloadButtonListener parent, final Dialog dialog){
		this.parent = parent;
		this.dialog = dialog;
	}
    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onError(ApiError error) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        ToastHelper.show("\u4e0b\u8f7d\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u4e0b\u8f7d");
    }

    @SuppressLint("ResourceAsColor")
	@Override
    public void onSuccess(String data) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // This is the same mpid key that DownloadSpinnerListener checks with getHotData, so
        // selecting this period again shows it as downloaded.
        HotDataStorage.saveHotData(this.parent.parent.owner.getActivity(), this.parent.parent.owner.adapter.getPeriod(this.parent.position).mpid, data);
        parent.parent.owner.downloadView.setTextColor(parent.parent.owner.getActivity().getResources().getColor(R.color.download_enable));
        parent.parent.owner.downloadView.setBackgroundResource(R.drawable.bg_download_btn_click);
        // The button is disabled so the stored period cannot be downloaded a second time while it
        // stays selected.
        parent.parent.owner.downloadView.setEnabled(false);
        
        parent.parent.owner.adapter.notifyDataSetChanged();
    }
}
