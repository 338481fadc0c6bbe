/*
 * Binds a MagazineItem to a row with cover, brand name, period and description. initViews must run
 * first, because bindData reuses the views it found.
 */
package cn.eldarex.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.baguaizhoukang.R;
import cn.eldarex.model.MagazineItem;
import cn.eldarex.util.ImageLoaderUtils;

public class CartoonHolder extends BaseHolder<MagazineItem> {
    private ImageView cover;
    private TextView nameView;
    private TextView timeView;
    private TextView infoView;

    @Override
    public void initViews(View v) {
        cover= (ImageView) v.findViewById(R.id.iv_cartoon_cover);
        nameView= (TextView) v.findViewById(R.id.tv_cartoon_name);
        timeView= (TextView) v.findViewById(R.id.tv_cartoon_time);
        infoView= (TextView) v.findViewById(R.id.tv_cartoon_info);


    }

    @Override
    public void bindData(MagazineItem entry, View v, int position) {
        // The cover loads from imgUrl, with magazine_default passed as the default drawable.
        ImageLoaderUtils.displayImage(cover, entry.imgUrl, R.drawable.magazine_default);
        // All three text fields are set on every bind, even when empty, so a recycled row never
        // keeps the previous item's text.
        nameView.setText(entry.brandName == null ? "" : entry.brandName);
        timeView.setText(entry.period == null ? "" : entry.period);
        infoView.setText(entry.description == null ? "" : entry.description);
    }
}
