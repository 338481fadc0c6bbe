package cn.eldarex.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.baguaizhoukang.R;
import cn.eldarex.adapter.ShelfAdapter;
import cn.eldarex.api.ApiClient;
import cn.eldarex.reader.base.BaseFragment;
import cn.eldarex.views.refresh.OnSwipeRefreshListener;
import cn.eldarex.views.refresh.SwipeRefreshLayout;

import org.aurora.library.views.list.scrollable.ScrollableGridView;

/**
 * Shelf tab: a paged grid with pull-to-refresh and load-more.
 */
public class ShelfFragment extends BaseFragment {
    SwipeRefreshLayout refreshLayout;
    ShelfAdapter shelfAdapter;
    private ScrollableGridView gridView;
    private OnSwipeRefreshListener refreshListener;
    {
        this.refreshListener=new ShelfRefreshListener(this);
    };


    public ShelfFragment(){}


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_shelf,null);
        initViews(v);
        return v;
    }

    @Override
    public void onReload(Context context) {
        super.onReload(context);
        loadData(context,true);

    }

    private void initViews(View v){
        refreshLayout= (SwipeRefreshLayout) v.findViewById(R.id.fragment_refresh_layoout);
        refreshLayout.setOnSwipeRefreshListener(refreshListener);
        gridView=(ScrollableGridView) v.findViewById(R.id.fragment_recommend_grid_up);
        shelfAdapter=new ShelfAdapter();
        gridView.setAdapter(shelfAdapter);

        gridView.setOnItemClickListener(new ShelfItemClickListener(this));

        // The first load is a refresh, so it starts from page 1 with an empty adapter.
        loadData(v.getContext(), true);
    }

    /**
     * Pages count from 1. A refresh clears the adapter and asks for page 1. A load-more asks for
     * the page after the loaded ones, a short last page counted whole: 12 loaded items request
     * page 3.
     */
    void loadData(Context context,boolean refresh) {

        // The count is checked before any clear. A refresh of a non-empty shelf therefore shows
        // only the swipe indicator, not the loading container.
        if(shelfAdapter.getCount()==0){
            showLoading(R.id.loading_container_recommend);
        }
        if(refresh){
            refreshLayout.setRefreshing(true);
            shelfAdapter.clear();
        }
        ApiClient.fetchRecommend(context, refresh?1:(shelfAdapter.getCount()+5)/6+1,new ShelfDataCallback(this));

    }


}
