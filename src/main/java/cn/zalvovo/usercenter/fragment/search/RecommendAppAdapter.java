package cn.zalvovo.usercenter.fragment.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvovo.usercenter.R;
import cn.zalvovo.usercenter.net.api.RecommendApp;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The recommended apps grid: icon over name.
 */
class RecommendAppAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private List<RecommendApp> apps = new ArrayList<RecommendApp>();

    RecommendAppAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    void setApps(List<RecommendApp> apps) {
        this.apps.clear();
        this.apps.addAll(apps);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public RecommendApp getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.search_recommend_app_item, parent, false);
        }
        RecommendApp app = getItem(position);
        ((TextView) convertView.findViewById(R.id.search_app_name)).setText(app.getName());
        ImageLoader.getInstance().displayImage(app.getIconUrl(),
                (ImageView) convertView.findViewById(R.id.search_app_icon));
        return convertView;
    }
}
