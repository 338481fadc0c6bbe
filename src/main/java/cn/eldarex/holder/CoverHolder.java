/*
 * Binds a HotBrand to a grid cell that shows only its cover. The image loads from imgUrl, with
 * magazine_default as the default drawable.
 */
package cn.eldarex.holder;

import android.view.View;
import android.widget.ImageView;

import cn.baguaizhoukang.R;
import cn.eldarex.model.HotBrand;
import cn.eldarex.util.ImageLoaderUtils;

public class CoverHolder extends BaseHolder<HotBrand> {
    private ImageView cover;

    @Override
    public void initViews(View v) {
        cover= (ImageView) v.findViewById(R.id.iv_magazine_cover);
    }

    @Override
    public void bindData(HotBrand entry, View v, int position) {
        ImageLoaderUtils.displayImage(cover,entry.imgUrl, R.drawable.magazine_default);
    }
}
