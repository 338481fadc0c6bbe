/*
 * Keeps PeriodicalFragment's read and download buttons in step with the period chosen in the
 * spinner. Each selection binds both click listeners to the new position. It then styles the
 * download button by whether hot data is already stored for that period's mpid.
 */
package cn.eldarex.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import cn.baguaizhoukang.R;
import cn.eldarex.util.HotDataStorage;

class DownloadSpinnerListener implements AdapterView.OnItemSelectedListener {
	
	final PeriodicalFragment owner;
	
	DownloadSpinnerListener(final PeriodicalFragment owner){
		this.owner = owner;
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		owner.readView.setOnClickListener(new ReadButtonListener(this, position));
		owner.downloadView.setOnClickListener(new DownloadButtonListener(this,position));
		
		// A non-empty stored value means the period is downloaded and the button is disabled. An
		// empty or null value restores the normal colours and enables the button.
		String dir = HotDataStorage.getHotData(owner.getActivity(), owner.adapter.getPeriod(position).mpid);
		if (!TextUtils.isEmpty(dir))
		{
			owner.downloadView.setTextColor(owner.getActivity().getResources().getColor(R.color.download_enable));
			owner.downloadView.setBackgroundResource(R.drawable.bg_download_btn_click);
			owner.downloadView.setEnabled(false);
			
			owner.adapter.notifyDataSetChanged();
		}else{
			owner.downloadView.setTextColor(owner.getActivity().getResources().getColor(R.color.download_normal));
			owner.downloadView.setBackgroundResource(R.drawable.bg_download_btn_normal);
			owner.downloadView.setEnabled(true);
			owner.adapter.notifyDataSetChanged();
	
		}
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
	
}
