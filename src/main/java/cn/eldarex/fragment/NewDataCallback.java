/*
 * Handles the fetchNew result for NewMagazineFragment. It adds the returned magazines to the
 * adapter, or reports the error in a toast.
 */
package cn.eldarex.fragment;

import android.content.Context;

import java.util.List;

import cn.eldarex.api.ApiCallback;
import cn.eldarex.api.ApiError;
import cn.eldarex.model.MagazineItem;

import org.aurora.library.views.ToastHelper;

class NewDataCallback extends ApiCallback<List<MagazineItem>> {

    final NewMagazineFragment fragment;

    NewDataCallback(NewMagazineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Context context, ApiError error) {
        ToastHelper.show(error.message);
        // The error text replaces the loading area only while the list is empty, so magazines
        // already shown stay visible.
        if (fragment.adapter.getCount() == 0) {
            fragment.setLoadingMessage(error.message);
        }
    }

    @Override
    public void onSuccess(Context context, List<MagazineItem> result) {
        fragment.hideLoading();
        // A null or empty list is handled as NO_DATA and goes through onFailure, just like a
        // request error.
        if (result != null && result.size() > 0) {
            fragment.adapter.addItems(result);
        } else {
            onFailure(context, ApiError.NO_DATA);
        }
    }

    @Override
    public void onFinish(Context context, ApiError error) {
    }
}
