/*
 * Carries the chapter request made by ReadFragment.loadPeriod into the fragment's pager adapter. A
 * null or empty result goes through onError as NO_DATA, so it shows the same toast as a failed
 * request.
 */
package cn.eldarex.fragment;

import android.content.Context;

import java.util.List;

import cn.eldarex.api.ApiCallback;
import cn.eldarex.api.ApiError;
import cn.eldarex.model.PageData;

import org.aurora.library.views.ToastHelper;

class ChapterListCallback extends ApiCallback<List<PageData>> {

	final ReadFragment owner;

	ChapterListCallback(final ReadFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onError(Context context, ApiError error) {

		ToastHelper.show(error.message);

		// The loading text changes only while the pager has no pages, so pages already shown stay
		// in view.
		if (owner.pagerAdapter.getCount() == 0) {
			owner.setLoadingMessage(error.message);
		}

	}

	@Override
	public void onSuccess(Context context, List<PageData> result) {

		
		if (result != null && result.size() > 0) {

			owner.pagerAdapter.addPages(result);

		} else {
			onError(context, ApiError.NO_DATA);
		}

	}

	@Override
	public void onFinish(Context context, ApiError error) {

	}
}
