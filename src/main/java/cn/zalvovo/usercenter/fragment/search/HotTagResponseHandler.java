/*
 * Handles the hot tags answer for OutsideSearchFragment, writing into its loadingLayout and
 * hotTagAdapter fields.
 */
package cn.zalvovo.usercenter.fragment.search;

import android.view.View;

import cn.zalvovo.usercenter.net.ResponseCallback;
import cn.zalvovo.usercenter.net.api.CategoryResponse;

/**
 * Fills the hot tags grid. Either answer hides the loading layout.
 */
class HotTagResponseHandler implements ResponseCallback<CategoryResponse> {
    final OutsideSearchFragment fragment;

    HotTagResponseHandler(OutsideSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CategoryResponse response) {
        // The loading layout is the same view the recommended apps handler hides, so the first of
        // the two answers hides it for both.
        fragment.loadingLayout.setVisibility(View.GONE);
        fragment.hotTagAdapter.setTags(response.getTags());
    }

    @Override
    public void onFailure() {
        fragment.loadingLayout.setVisibility(View.GONE);
    }
}
