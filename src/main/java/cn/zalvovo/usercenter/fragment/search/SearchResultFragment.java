/*
 * Shows magazine search results in a list that supports pull-to-refresh, load-more and
 * swipe-to-dismiss, under a title bar built like the search entry page's. The keyword comes from
 * the arguments set by MagazineController.showSearchResult and triggers a fresh search in
 * onResume. The search method is also the single entry point used by the refresh and load-more
 * listeners. Replies go to SearchResponseHandler, which receives this fragment, the refresh flag
 * and the caller's callback. The listener passed to setListener must be set before the view is
 * created, since setupList hands it to the adapter.
 */
package cn.zalvovo.usercenter.fragment.search;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.zalvovo.usercenter.R;
import cn.zalvovo.usercenter.controller.DataCallback;
import cn.zalvovo.usercenter.controller.magazine.MagazineItem;
import cn.zalvovo.usercenter.controller.magazine.MagazineListener;
import cn.zalvovo.usercenter.controller.magazine.MagazineController;
import cn.zalvovo.usercenter.fragment.msg.DividerDecoration;
import cn.zalvovo.usercenter.view.TintDrawable;
import cn.zalvovo.usercenter.view.superrecyclerview.SuperRecyclerView;
import cn.zalvovo.usercenter.view.superrecyclerview.swipe.SwipeItemAnimator;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends Fragment {

    EditText searchEdit;
    String keyword;
    SuperRecyclerView resultList;
    SearchResultAdapter adapter;
    /**
     * Handed to the adapter's constructor in setupList. The field is created once per fragment
     * instance, not once per view.
     */
    List<MagazineItem> results = new ArrayList<MagazineItem>();
    private View mainTitleView;
    private View titleShadow;
    private ViewGroup titleCenter;
    private ViewGroup titleRight;
    private View titleBack;
    private MagazineListener listener;

    private void applyTitleStyle() {
        mainTitleView.setBackgroundColor(Color.WHITE);
        titleShadow.setBackgroundResource(R.drawable.shadow_down_gray);
    }

    /**
     * Registers the refresh, load-more and swipe-dismiss handlers, each bound to this fragment.
     * The refresh and load-more handlers also keep the root view so they can get a Context.
     */
    private void setupList(View rootView) {
        adapter = new SearchResultAdapter(rootView.getContext(), results);
        resultList = (SuperRecyclerView) rootView.findViewById(R.id.search_list);
        resultList.setLayoutManager(new LinearLayoutManager(rootView.getContext()));

        DividerDecoration decoration = new DividerDecoration(0);

        decoration.setColor(rootView.getResources().getColor(R.color.divider_main));
        decoration.setHeight(rootView.getResources().getDimensionPixelSize(R.dimen.divider_height_normal));
        resultList.addItemDecoration(decoration);
        resultList.getRecyclerView().setItemAnimator(new SwipeItemAnimator());
        resultList.setupSwipeToDismiss(new SearchSwipeDismissCallback(this));
        resultList.setRefreshListener(new SearchRefreshListener(this, rootView));
        resultList.setOnMoreListener(new SearchLoadMoreListener(this, rootView));
        // Passes on whatever listener was set before the view was created. A later setListener
        // call does not reach this adapter.
        adapter.setListener(listener);
        resultList.setAdapter(adapter);
    }

    private void setupTitleBar(View rootView) {
        // Setup titles
        mainTitleView = rootView.findViewById(R.id.title_container_main);
        titleShadow = rootView.findViewById(R.id.title_container_shadow);
        titleCenter = (ViewGroup) rootView.findViewById(R.id.title_container_center);
        titleRight = (ViewGroup) rootView.findViewById(R.id.title_container_right);
        titleBack = rootView.findViewById(R.id.title_container_back);

        ImageButton imageButton = (ImageButton) rootView.findViewById(R.id.btn_back);
        TintDrawable drawable = new TintDrawable(rootView.getResources());
        drawable.setColor(rootView.getResources().getColor(R.color.btn_main));
        drawable.setStrokeWidth(1.f);
        imageButton.setImageDrawable(drawable);
        titleBack.setOnClickListener(new SearchResultBackListener(this));


        TextView textView = new TextView(rootView.getContext());
        textView.setText("搜索");
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.f);

        titleRight.addView(textView);
        titleRight.setOnClickListener(new SearchResultSubmitListener(this));

        View editBar = LayoutInflater.from(rootView.getContext()).inflate(R.layout.layout_search_edit, titleCenter);
        searchEdit = (EditText) editBar.findViewById(R.id.edt_search);

        applyTitleStyle();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_center_outside_search_content, container, false);
    }

    /**
     * With refresh true, the offset is 0. Otherwise it is the loaded count: with 20 items loaded,
     * the next request asks for offset 20, limit 10. With an empty keyword, nothing is sent and
     * onDataReady is not called.
     */
    public void search(Context context, boolean refresh, String keyword, DataCallback dataCallback) {
        if (!TextUtils.isEmpty(keyword)) {
            // onDataReady fires before the request is sent, not when the data arrives. The same
            // callback object is also given to the response handler.
            dataCallback.onDataReady();
            int offset = 0;
            if (!refresh) {
                offset = adapter.getDataCount();
            }
            // The page size is fixed at 10 items per request.
            MagazineController.getInstance().searchMagazines(context, offset, 10, keyword, new SearchResponseHandler(this,
                    refresh, dataCallback));
        }
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        setupTitleBar(rootView);
        setupList(rootView);
    }

    public void setListener(MagazineListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. Each resume reassigns keyword from the argument value and searches
        // it again from offset 0, replacing whatever keyword the field held before.
        if (getArguments() != null) {
            keyword = (String) getArguments().get("outside_search_bundle");
            // resultList is already set here, because onViewCreated runs setupList before the
            // fragment reaches onResume.
            search(resultList.getContext(), true, keyword, new SearchProgressCallback(this));
        }
    }
}
