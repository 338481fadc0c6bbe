/*
 * Reacts to taps and page turns in ReadFragment's pager. A centre tap toggles the title bar.
 * Turning past either end shows a first- or last-page toast; otherwise the neighbouring page is
 * asked for its content.
 */
package cn.eldarex.fragment;

import android.view.View;

import cn.baguaizhoukang.R;
import org.aurora.library.views.ToastHelper;
import cn.eldarex.views.read.OnPageClickListener;

class ReadPageListener implements OnPageClickListener {
	final ReadFragment owner;
	
	ReadPageListener(final ReadFragment owner){
		this.owner = owner;
	}
	@Override
	public void onCenterClick() {
		owner.toggleTitleBar();
	}

	@Override
	public void onNextPage(final int position) {
		// When position equals getCount() - 1, the last-page message is shown instead of reading the next
		// page.
		if (position == (owner.pagerAdapter.getCount() - 1)) {
			ToastHelper.show(owner.getString(R.string.cartoon_last_dir));
		}else{
			owner.pagerAdapter.getPage(position +1).getContent();
		}

	}

	@Override
	public void hideTitleBar() {
		owner.titleBarLayout.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onPreviousPage(final int position) {
		// Position 0 has no previous page, so getPage is never asked for index -1.
		if (position == 0) {
			ToastHelper.show(owner.getString(R.string.cartoon_first_dir));
		}else{
			owner.pagerAdapter.getPage(position -1).getContent();
		}

	}
}
