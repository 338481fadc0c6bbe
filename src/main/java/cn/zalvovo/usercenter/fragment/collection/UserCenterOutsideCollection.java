/*
 * Navigation page that lists collected news items in a pull-to-refresh recycler view, loading them
 * ten at a time. onViewCreated builds the adapter and attaches the divider, item animator, swipe,
 * refresh, load-more and click listeners; onResume then reloads the first page each time the page
 * returns. Every load goes through loadData, which runs the repository query inside the caller's
 * thread between the callback's onDataReady and onDataDone, so the progress views are shown before
 * it and hidden after. The recycler view, adapter and listener fields are package-visible so the
 * separate listener classes can reach them.
 */
package cn.zalvovo.usercenter.fragment.collection;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zalvovo.usercenter.R;
import cn.zalvovo.usercenter.controller.DataCallback;
import cn.zalvovo.usercenter.controller.collection.NewsItem;
import cn.zalvovo.usercenter.controller.collection.NewsRepository;
import cn.zalvovo.usercenter.controller.navi.NaviItem;
import cn.zalvovo.usercenter.controller.navi.UserCenterAbsFragment;
import cn.zalvovo.usercenter.fragment.msg.DividerDecoration;
import cn.zalvovo.usercenter.view.superrecyclerview.SuperRecyclerView;
import cn.zalvovo.usercenter.view.superrecyclerview.swipe.SwipeItemAnimator;

import java.util.List;

public class UserCenterOutsideCollection extends UserCenterAbsFragment {
    SuperRecyclerView recyclerView;
    OutsideCollectionAdapter adapter;
    CollectionListener listener;

    private void initViews(View root) {
        // initViews must run before any loadData call, since the adapter and recycler view are
        // created here and read there.
        recyclerView = (SuperRecyclerView) root.findViewById(R.id.user_center_collection_list);
        adapter = new OutsideCollectionAdapter();
        setupList(root);
    }

    private void setupList(View root) {
        recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
        DividerDecoration decoration = new DividerDecoration(0);
        decoration.setColor(root.getResources().getColor(R.color.divider_main));
        decoration.setHeight(root.getResources().getDimensionPixelSize(R.dimen.divider_height_normal));
        recyclerView.addItemDecoration(decoration);
        recyclerView.getRecyclerView().setItemAnimator(new SwipeItemAnimator());
        recyclerView.setupSwipeToDismiss(new OutsideSwipeListener(this));
        recyclerView.setRefreshListener(new RefreshListener(this));
        recyclerView.setOnMoreListener(new MoreListener(this));
        adapter.setOnItemClickListener(new OutsideItemClickListener(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected NaviItem createNavi(Context context) {
        TextView tv = new TextView(context);
        tv.setText("搜索");
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(Color.BLACK);
        tv.setOnClickListener(new OutsideSearchClickListener(this));
        return new NaviItem(context.getString(R.string.fun_my_collection), tv,
                2);
    }

    public void setListener(CollectionListener listener) {
        this.listener = listener;
    }

    /**
     * Called with refresh true from onResume and pull-to-refresh, and with false from load-more.
     * For example, with 20 items loaded, load-more queries 10 items from offset 20; the refresh
     * flag is also passed to the adapter's setItems.
     */
    public void loadData(boolean refresh, DataCallback callback) {
        // This must run before the query, because OutsideLoadCallback reads the item count here to
        // choose the refresh or load-more spinner, and it must see the count before new items
        // arrive.
        callback.onDataReady();
        // a refresh starts from the first item, otherwise the next page follows the loaded items
        List<NewsItem> items = NewsRepository.query(refresh ? 0 : adapter.getItemCount(), 10);
        adapter.setItems(items, refresh);
        // Hides every progress view and notifies the adapter that its items changed.
        callback.onDataDone();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_center_outside_collection, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume replaces the list with the first page, so items added through load-more are
        // dropped.
        loadData(true, new OutsideLoadCallback(this));
    }
}
