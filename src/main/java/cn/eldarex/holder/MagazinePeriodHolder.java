/*
 * Binds a MagazineItem to a period cell with cover, period text and a downloaded badge. The
 * context passed to the constructor is used to look up the stored data for the item.
 */
package cn.eldarex.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.baguaizhoukang.R;
import cn.eldarex.model.MagazineItem;
import cn.eldarex.util.HotDataStorage;
import cn.eldarex.util.ImageLoaderUtils;

public class MagazinePeriodHolder extends BaseHolder<MagazineItem> {
    private ImageView cover;
    private TextView periodView;
    private ImageView downloadedIcon;
    private Context context;

    public MagazinePeriodHolder(Context context) {
        this.context = context;
    }

    @Override
    public void initViews(View v) {
        cover= (ImageView) v.findViewById(R.id.iv_magazine_img);
        periodView= (TextView) v.findViewById(R.id.tv_magazine_period);
        downloadedIcon= (ImageView) v.findViewById(R.id.iv_downloaded);
    }

    @Override
    public void bindData(MagazineItem entry, View v, int position) {
        ImageLoaderUtils.displayImage(cover,entry.imgUrl, R.drawable.magazine_default);
        periodView.setText(entry.period==null?"":entry.period);
        // The badge shows only when HotDataStorage has a non-empty entry under the item's mpid. It
        // is set to visible or gone on every bind, so a recycled cell never keeps the previous
        // item's badge.
        if (!TextUtils.isEmpty(HotDataStorage.getHotData(context, entry.mpid))){
            downloadedIcon.setVisibility(View.VISIBLE);
        }else{
            downloadedIcon.setVisibility(View.GONE);
        }
    }
}
