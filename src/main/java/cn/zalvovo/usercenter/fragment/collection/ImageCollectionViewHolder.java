/*
 * Holds the image view of one grid row and binds a news item to it through the adapter's shared
 * image loader.
 */
package cn.zalvovo.usercenter.fragment.collection;

import android.view.View;

import cn.zalvovo.usercenter.R;
import cn.zalvovo.usercenter.controller.collection.NewsItem;
import cn.zalvovo.usercenter.netroid.image.NetworkImageView;

class ImageCollectionViewHolder {
    private NetworkImageView imageView;
    final ImageCollectionAdapter adapter;

    public ImageCollectionViewHolder(ImageCollectionAdapter adapter, View convertView) {
        this.adapter = adapter;
        imageView = (NetworkImageView) convertView.findViewById(R.id.user_center_image_collection_item_image);
    }

    public void bind(NewsItem news) {
        // Without an image url the default drawable is set directly; otherwise the url goes to the
        // loader and the same drawable is registered as the default image.
        if (news.imgUrl == null) {
            imageView.setImageResource(R.drawable.icon_magazine_default);
        } else {
            imageView.setImageUrl(news.imgUrl, adapter.imageLoader);
            imageView.setDefaultImageResId(R.drawable.icon_magazine_default);
        }

    }
}
