/*
 * Handles each page that ShelfFragment requests with fetchRecommend. A successful page is appended
 * to the shelf adapter and a failure is reported. Every request ends in onFinish, which stops both
 * the refresh and load-more indicators.
 */
package cn.eldarex.fragment;

import android.content.Context;

import java.util.List;

import cn.eldarex.api.ApiCallback;
import cn.eldarex.api.ApiError;
import cn.eldarex.model.MagazineItem;

import org.aurora.library.views.ToastHelper;

class ShelfDataCallback extends ApiCallback<List<MagazineItem>> {

    final ShelfFragment fragment;

    ShelfDataCallback(ShelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Context context, List<MagazineItem> result) {
        fragment.hideLoading();
        // A null or empty page adds nothing, and unlike NewDataCallback it is not passed to
        // onFailure.
        if (result != null && result.size() > 0) {
            // A last page may hold fewer than six: loadData counts it as a whole page.
            fragment.shelfAdapter.addItems(result);
        }

    }

    @Override
    public void onFailure(Context context, ApiError error) {
        // NO_DATA stops the load-more indicator here, before onFinish stops both indicators.
        if(error==ApiError.NO_DATA){
            fragment.refreshLayout.setLoading(false);
        }
        // With an empty shelf the message fills the loading area; otherwise it appears as a toast
        // so the items already shown stay visible.
        if (fragment.shelfAdapter.getCount() == 0) {
            fragment.setLoadingMessage(error.message);
        } else {
            ToastHelper.show(error.message);
        }
    }

    @Override
    public void onFinish(Context context, ApiError error) {
        fragment.refreshLayout.setRefreshing(false);
        fragment.refreshLayout.setLoading(false);

    }
}
