/*
 * Shows the new-magazine list fetched with fetchNew. onCreateView finds the list and sets its
 * click listener. setupAdapter then attaches an empty adapter and starts the fetch, and
 * NewDataCallback adds the results to that adapter. The adapter field is package-visible so the
 * callback and the click listener can reach it.
 */
package cn.eldarex.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.baguaizhoukang.R;
import cn.eldarex.adapter.NewListAdapter;
import cn.eldarex.api.ApiClient;
import cn.eldarex.reader.base.BaseFragment;

public class NewMagazineFragment extends BaseFragment {
    private ListView listView;
    NewListAdapter adapter;

    public NewMagazineFragment() {

    }

    private void initViews(View v){
        listView= (ListView) v.findViewById(R.id.lv_new_magazine);
        listView.setOnItemClickListener(new NewItemClickListener(this));
    }

    private void setupAdapter(Context context){
        adapter=new NewListAdapter();
        listView.setAdapter(adapter);
        loadData(context);

    }

    private void loadData(Context context){

        // Only an empty list gets the loading overlay; a reload with items already shown fetches
        // without covering them.
        if(adapter.getCount()==0){
            showLoading(R.id.new_loading_container);
        }

        ApiClient.fetchNew(context, new NewDataCallback(this));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_new,null);
        initViews(v);
        setupAdapter(v.getContext());
        return v;
    }

    @Override
    public void onReload(Context context) {
        super.onReload(context);
        loadData(context);
    }
}
