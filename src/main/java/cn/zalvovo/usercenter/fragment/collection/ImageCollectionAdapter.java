/*
 * Backs a grid of collected news items with an in-memory list, binding each row through a view
 * holder that loads its picture over the network. The constructor builds one request queue with a
 * 50 MB disk cache in a subfolder of the app cache directory, and an image loader with a 5 MB
 * bitmap memory cache; the adapter keeps both for its whole lifetime. Callers fill the list with
 * setItems, and getView reuses recycled rows by keeping each row's holder in the view tag.
 */
package cn.zalvovo.usercenter.fragment.collection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zalvovo.usercenter.R;
import cn.zalvovo.usercenter.controller.collection.NewsItem;
import cn.zalvovo.usercenter.netroid.DiskCache;
import cn.zalvovo.usercenter.netroid.Netroid;
import cn.zalvovo.usercenter.netroid.RequestQueue;
import cn.zalvovo.usercenter.netroid.image.BitmapLruCache;
import cn.zalvovo.usercenter.netroid.image.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageCollectionAdapter extends BaseAdapter {
    private List<NewsItem> items = new ArrayList<>();
    /**
     * Package-visible so each view holder can hand this shared loader to its image view.
     */
    ImageLoader imageLoader;
    private RequestQueue requestQueue;

    public ImageCollectionAdapter(Context context) {
        File cacheDir = new File(context.getCacheDir(), "usercenter");
        requestQueue = Netroid.newRequestQueue(context,
                new DiskCache(cacheDir, 50 * 1024 * 1024));
        imageLoader = new ImageCollectionLoader(this, requestQueue,
                new BitmapLruCache(5 * 1024 * 1024));
    }

    public NewsItem getItemAt(int position) {
        return items.get(position);
    }

    /**
     * With clear false the new items are appended after the current ones; a null list leaves the
     * items unchanged, but observers are still notified.
     */
    public void setItems(List<NewsItem> items, boolean clear) {
        if (clear) {
            this.items.clear();
        }
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so after setItems the same id can point to a different
        // item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageCollectionViewHolder holder = null;
        if (convertView == null) {
            // Inflating with a null parent means the item layout's own root layout parameters are
            // not applied from the grid.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_center_image_collection_item, null);
            holder = new ImageCollectionViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ImageCollectionViewHolder) convertView.getTag();
        }
        holder.bind(getItemAt(position));
        return convertView;
    }
}
