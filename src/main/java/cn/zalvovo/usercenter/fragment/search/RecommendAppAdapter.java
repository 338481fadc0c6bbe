/*
 * A BaseListAdapter of RecommendApp entries that reuses convertView when given and otherwise
 * inflates search_recommend_app_item, then fills the cell's name and icon from the app.
 */
package cn.zalvovo.usercenter.fragment.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.eldarex.adapter.BaseListAdapter;
import cn.zalvovo.usercenter.R;
import cn.zalvovo.usercenter.net.api.RecommendApp;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * The recommended apps grid: icon over name.
 */
class RecommendAppAdapter extends BaseListAdapter<RecommendApp> {
    /**
     * Made once from the constructor's context and reused for every new cell.
     */
    private final LayoutInflater inflater;

    RecommendAppAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the whole list rather than appending, then redraws the grid.
     */
    void setApps(List<RecommendApp> apps) {
        items.clear();
        items.addAll(apps);
        notifyDataSetChanged();
    }

    @Override
    public View createView(View convertView, ViewGroup parent, int position) {
        return convertView != null ? convertView : inflater.inflate(R.layout.search_recommend_app_item, parent, false);
    }

    @Override
    public void bindView(RecommendApp app, View convertView, int position) {
        ((TextView) convertView.findViewById(R.id.search_app_name)).setText(app.getName());
        // The icon goes through the ImageLoader singleton, which has to be initialised before any
        // cell binds.
        ImageLoader.getInstance().displayImage(app.getIconUrl(),
                (ImageView) convertView.findViewById(R.id.search_app_icon));
    }
}
