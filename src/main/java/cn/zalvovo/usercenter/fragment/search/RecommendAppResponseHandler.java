/*
 * Handles the recommended apps answer for OutsideSearchFragment, writing into its loadingLayout
 * and recommendAppAdapter fields.
 */
package cn.zalvovo.usercenter.fragment.search;

import android.view.View;

import cn.zalvovo.usercenter.net.ResponseCallback;
import cn.zalvovo.usercenter.net.api.RecommendResponse;

/**
 * Fills the recommended apps grid. Either answer hides the loading layout.
 */
class RecommendAppResponseHandler implements ResponseCallback<RecommendResponse> {
    final OutsideSearchFragment fragment;

    RecommendAppResponseHandler(OutsideSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(RecommendResponse response) {
        // loadingLayout is the same view the hot tags handler hides, so whichever answer arrives
        // first hides it for both.
        fragment.loadingLayout.setVisibility(View.GONE);
        fragment.recommendAppAdapter.setApps(response.getApps());
    }

    @Override
    public void onFailure() {
        fragment.loadingLayout.setVisibility(View.GONE);
    }
}
