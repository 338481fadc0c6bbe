/*
 * Shows a grid of hot brands and a list of sorted magazines, both filled by one fetchHot request.
 * onCreateView finds the two views. setupAdapters then attaches empty adapters and click
 * listeners, and loadData starts the request. Because of this order, HotDataCallback finds both
 * adapters in place when it fills them from result.hot and result.sort. The adapter fields are
 * package-visible because the callback and the item listeners in this package read them.
 */
package cn.eldarex.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import cn.baguaizhoukang.R;
import cn.eldarex.adapter.HotAdapter;
import cn.eldarex.adapter.NewListAdapter;
import cn.eldarex.api.ApiClient;
import cn.eldarex.reader.base.BaseFragment;

public class AroundFragment extends BaseFragment {

    private GridView hotGrid;
    private ListView downloadList;

    /**
     * Created in setupAdapters; HotItemClickListener reads it on clicks and HotDataCallback adds
     * to it.
     */
    HotAdapter hotAdapter;
    NewListAdapter downloadAdapter;

    public AroundFragment(){}


    private void initViews(View v){
        hotGrid= (GridView) v.findViewById(R.id.gv_hot_list);
        downloadList= (ListView) v.findViewById(R.id.lv_download_list);
    }

    private void setupAdapters(Context context){
        hotAdapter=new HotAdapter();

        hotGrid.setAdapter(hotAdapter);

        hotGrid.setOnItemClickListener(new HotItemClickListener(this));
        downloadAdapter=new NewListAdapter();

        downloadList.setAdapter(downloadAdapter);

        downloadList.setOnItemClickListener(new DownloadItemClickListener(this));
        loadData(context);
    }

    private void loadData(Context context) {
        // Only the hot grid's count decides the overlay, so a reload while hot items are shown
        // fetches without covering them.
        if (hotAdapter.getCount() == 0) {
            showLoading(R.id.topic_loading_container);
        }

        ApiClient.fetchHot(context, new HotDataCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v= inflater.inflate(R.layout.fragment_recommend,null);
        initViews(v);
        setupAdapters(v.getContext());
        return v;
    }

    @Override
    public void onReload(Context context) {
        // Runs the same fetch again after the base class has handled the reload.
        super.onReload(context);
        loadData(context);
    }


}
