/*
 * Carries the period list into PeriodicalFragment. It removes the loading page before adding the
 * items to the adapter. A null or empty list goes through onError as NO_DATA, which shows the
 * message as a toast.
 */
package cn.eldarex.fragment;

import android.content.Context;

import java.util.List;

import cn.eldarex.api.ApiCallback;
import cn.eldarex.api.ApiError;
import cn.eldarex.model.MagazineItem;

import org.aurora.library.views.ToastHelper;

class PeriodListCallback extends ApiCallback<List<MagazineItem>> {

	final PeriodicalFragment owner;

	PeriodListCallback(final PeriodicalFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onError(Context context, ApiError error) {

		ToastHelper.show(error.message);

		// The message is written to the loading page only while the adapter has no periods.
		if (owner.adapter.getCount() == 0) {
			owner.setLoadingMessage(error.message);
		}

	}

	@Override
	public void onSuccess(Context context, List<MagazineItem> result) {

		owner.hideLoading();

		if (result != null && result.size() > 0) {

			owner.adapter.addPeriods(result);

		} else {
			onError(context, ApiError.NO_DATA);
		}

	}

	@Override
	public void onFinish(Context context, ApiError error) {

	}
}
