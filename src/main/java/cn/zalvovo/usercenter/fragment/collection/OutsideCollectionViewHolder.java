/*
 * Holds one row's cover image and title and remembers the bound NewsItem, so that a tap on the row
 * reports that exact item through the adapter's listener.
 */
package cn.zalvovo.usercenter.fragment.collection;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvovo.usercenter.R;
import cn.zalvovo.usercenter.controller.collection.NewsItem;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * One row of the outside list. A tap hands the bound item to the adapter's listener.
 */
class OutsideCollectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final OutsideCollectionAdapter adapter;
    private ImageView imageView;
    private TextView titleView;
    private NewsItem item;

    OutsideCollectionViewHolder(OutsideCollectionAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        imageView = (ImageView) itemView.findViewById(R.id.user_center_outside_collection_item_image);
        titleView = (TextView) itemView.findViewById(R.id.user_center_outside_collection_item_title);
        itemView.setOnClickListener(this);
    }

    /**
     * Each bind shows the default drawable first and then starts loading imgUrl over it when
     * present; with a null imgUrl the default stays.
     */
    void bind(NewsItem item) {
        this.item = item;
        titleView.setText(item.title);
        imageView.setImageResource(R.drawable.icon_magazine_default);
        if (item.imgUrl != null) {
            ImageLoader.getInstance().displayImage(item.imgUrl, imageView);
        }
    }

    @Override
    public void onClick(View v) {
        // The listener is read at tap time, so one set after binding still receives taps.
        adapter.listener.onItemClick(item);
    }
}
