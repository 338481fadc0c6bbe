/*
 * Navigation page that shows the collected news items as an image grid, with a search label in its
 * navigation bar. When the view is created it queries the repository once, shows either the empty
 * text or the grid, and wires a new adapter plus a click listener that opens details through the
 * listener given to setListener. Nothing in this class reloads the list later, so repository
 * changes appear only when the view is created again.
 */
package cn.zalvovo.usercenter.fragment.collection;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import cn.zalvovo.usercenter.R;
import cn.zalvovo.usercenter.controller.collection.NewsItem;
import cn.zalvovo.usercenter.controller.collection.NewsRepository;
import cn.zalvovo.usercenter.controller.navi.NaviItem;
import cn.zalvovo.usercenter.controller.navi.UserCenterAbsFragment;

import java.util.List;

public class UserCenterImageCollection extends UserCenterAbsFragment {
    CollectionListener listener;
    private TextView emptyView;

    @Override
    protected NaviItem createNavi(Context context) {
        // The search label is built in code, at 16 sp in black, and its clicks go to
        // SearchClickListener.
        TextView tv = new TextView(context);
        tv.setText("搜索");
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(Color.BLACK);
        tv.setOnClickListener(new SearchClickListener(this));
        return new NaviItem(context.getString(R.string.fun_my_collection), tv,
                2);
    }

    public void setListener(CollectionListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_center_image_collection, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyView = (TextView) view.findViewById(R.id.user_center_image_collection_none);
        GridView imageView = (GridView) view.findViewById(R.id.user_center_image_collection_grid);
        // The same list decides which view is visible and fills the adapter, so the two cannot
        // disagree.
        List<NewsItem> data = NewsRepository.query(0, 0);
        // Null and empty are both treated as no data; setItems below also accepts null and leaves
        // the adapter empty.
        if (data == null || data.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        }
        ImageCollectionAdapter adapter = new ImageCollectionAdapter(view.getContext());
        imageView.setAdapter(adapter);
        adapter.setItems(data, true);
        imageView.setOnItemClickListener(new ImageItemClickListener(this, adapter));

    }

}
