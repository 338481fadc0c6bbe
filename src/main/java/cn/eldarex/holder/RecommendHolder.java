/*
 * Binds a MagazineItem to a recommendation cell with an icon, a title and a period number.
 * initViews must run before bindData, which reuses the views it found.
 */
package cn.eldarex.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.baguaizhoukang.R;
import cn.eldarex.model.MagazineItem;
import cn.eldarex.util.ImageLoaderUtils;

public class RecommendHolder extends BaseHolder<MagazineItem> {

    private ImageView icon;
    private TextView titleView;
    private TextView numView;

    @Override
    public void initViews(View v) {
        icon= (ImageView) v.findViewById(R.id.item_recommend_icon);
        titleView= (TextView) v.findViewById(R.id.item_recommend_title);
        numView= (TextView) v.findViewById(R.id.item_recommend_num);
    }

    @Override
    public void bindData(MagazineItem entry, View v, int position) {
        ImageLoaderUtils.displayImage(icon,entry.imgUrl, R.drawable.magazine_default);
        // The title and number are set on every bind, so a recycled cell shows the current item's
        // values.
        titleView.setText(entry.brandName==null?"":entry.brandName);
        numView.setText(entry.period);
    }
}
