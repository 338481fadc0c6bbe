/*
 * A single shared instance drives the magazine search screens. It places the search-entry and
 * search-result fragments into a container the caller names, using a support FragmentManager, and
 * it builds the search, category and recommendation requests that RequestSender posts to baseUrl.
 * The first non-null FragmentManager passed to a show method is kept and reused by later show
 * calls and by popBackStack, until setFragmentManager replaces it. Each result fragment receives
 * the listener at the moment it is created, so setListener must be called before showSearchResult
 * for that fragment to get it.
 */
package cn.zalvovo.usercenter.controller.magazine;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import cn.zalvovo.usercenter.net.ResponseCallback;
import cn.zalvovo.usercenter.net.api.CategoryRequest;
import cn.zalvovo.usercenter.net.api.CategoryResponse;
import cn.zalvovo.usercenter.net.api.RecommendRequest;
import cn.zalvovo.usercenter.net.api.RecommendResponse;
import cn.zalvovo.usercenter.net.api.RequestSender;
import cn.zalvovo.usercenter.net.api.SearchRequest;
import cn.zalvovo.usercenter.net.api.SearchResponse;
import cn.zalvovo.usercenter.fragment.search.OutsideSearchFragment;
import cn.zalvovo.usercenter.fragment.search.SearchResultFragment;

public class MagazineController {

    private FragmentManager fragmentManager;
    /**
     * Created eagerly when the class loads, so getInstance never returns null, and every caller
     * shares the same fragment manager, listener and base URL.
     */
    private static MagazineController instance = new MagazineController();
    private MagazineListener listener;
    /**
     * Each request method reads this field when it sends, so a setBaseUrl call affects only the
     * requests sent after it.
     */
    public String baseUrl = "http://203.0.113.116/magazine";

    public static MagazineController getInstance() {
        return instance;
    }

    /**
     * A fragment found under the tag "OutsideSearchFragment" is reused if it is not yet added;
     * otherwise a new one is created. The transaction puts it on the back stack, so popBackStack
     * removes it again.
     */
    public void showSearchFragment(int containerId, FragmentManager fragmentManager) {
        // Only the first manager passed in is kept. A different manager passed later is ignored
        // until setFragmentManager is called.
        if (this.fragmentManager == null) {
            this.fragmentManager = fragmentManager;
        }
        if (this.fragmentManager != null) {
            OutsideSearchFragment fragment = (OutsideSearchFragment) this.fragmentManager
                    .findFragmentByTag("OutsideSearchFragment");
            if (fragment == null) {
                fragment = new OutsideSearchFragment();
            } else if (fragment.isAdded()) {
                // Already shown: adding it again would throw IllegalStateException.
                return;
            }
            FragmentTransaction transaction = this.fragmentManager.beginTransaction();
            transaction.add(containerId, fragment, "OutsideSearchFragment");
            transaction.addToBackStack(null);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.commit();
        }
    }

    /**
     * Each call creates a new result fragment, so repeated searches stack several result pages,
     * each with its own back-stack entry. The keyword travels in the arguments under
     * "outside_search_bundle", and the result fragment reads it in onResume.
     */
    public void showSearchResult(int containerId, FragmentManager fragmentManager, String outsideSearch) {
        if (this.fragmentManager == null) {
            this.fragmentManager = fragmentManager;
        }
        if (this.fragmentManager != null) {
            Bundle bundle = new Bundle();
            bundle.putString("outside_search_bundle", outsideSearch);
            SearchResultFragment searchResultFragment = new SearchResultFragment();
            searchResultFragment.setListener(listener);
            searchResultFragment.setArguments(bundle);
            FragmentTransaction transaction = this.fragmentManager.beginTransaction();
            transaction.add(containerId, searchResultFragment);
            transaction.addToBackStack(null);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.commit();
        }
    }

    /**
     * An empty or null keyword sends nothing, and the callback is then never invoked.
     */
    public void searchMagazines(Context context, int offset, int limit, String keyword, ResponseCallback<SearchResponse> callback) {
        if (!TextUtils.isEmpty(keyword)) {
            SearchRequest request = new SearchRequest();
            request.setPackageName(context.getPackageName());
            request.setOffset(offset);
            request.setLimit(limit);
            request.setKeyword(keyword);
            RequestSender.send(baseUrl, request, callback);
        }
    }

    public void fetchCategories(Context context, ResponseCallback<CategoryResponse> callback) {
        CategoryRequest request = new CategoryRequest();
        request.setPackageName(context.getPackageName());
        RequestSender.send(baseUrl, request, callback);
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setListener(MagazineListener listener) {
        this.listener = listener;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Does nothing until a manager has been set. Otherwise it undoes the most recent back-stack
     * transaction, such as one added by either show method.
     */
    public void popBackStack() {
        if (fragmentManager != null) {
            fragmentManager.popBackStack();
        }
    }

    public void fetchRecommendations(Context context, ResponseCallback<RecommendResponse> callback) {
        RecommendRequest request = new RecommendRequest();
        request.setPackageName(context.getPackageName());
        RequestSender.send(baseUrl, request, callback);
    }
}
