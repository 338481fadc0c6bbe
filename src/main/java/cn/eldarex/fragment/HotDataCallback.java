/*
 * Receives the fetchHot result for AroundFragment. On success it fills the hot grid from
 * result.hot and the sorted list from result.sort; on failure it shows a toast.
 */
package cn.eldarex.fragment;

import android.content.Context;

import cn.eldarex.api.ApiCallback;
import cn.eldarex.api.ApiError;
import cn.eldarex.model.HomeData;

import org.aurora.library.views.ToastHelper;

class HotDataCallback extends ApiCallback<HomeData> {

    final AroundFragment fragment;

    HotDataCallback(AroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Context context, HomeData result) {
        fragment.hideLoading();
        // A null result is handled as NO_DATA through onFailure, so it gets the same toast and
        // loading-message handling as a request error.
        if (result != null ) {
            fragment.hotAdapter.addItems(result.hot);
            fragment.downloadAdapter.addItems(result.sort);
        }else{
            onFailure(context,ApiError.NO_DATA);
        }
    }

    @Override
    public void onFailure(Context context, ApiError error) {
        ToastHelper.show(error.message);
        // The loading area shows the error text only while both lists are empty; with any items on
        // screen, the toast alone reports the error.
        if (fragment.hotAdapter.getCount() == 0&&fragment.downloadAdapter.getCount() == 0) {
            fragment.setLoadingMessage(error.message);
        }
    }

    @Override
    public void onFinish(Context context, ApiError error) {
    }

}
