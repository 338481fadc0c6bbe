// Stand-in for the Netroid HTTP library's image loader.
package cn.zalvovo.usercenter.netroid.image;

import android.graphics.Bitmap;
import android.view.View;

import cn.zalvovo.usercenter.netroid.ImageRequest;
import cn.zalvovo.usercenter.netroid.RequestQueue;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Gives NetworkImageViews their images: from the memory cache when there, else through the
 * request queue, keeping what arrives in the memory cache.
 */
public class ImageLoader {
    private final RequestQueue requestQueue;
    private final ImageCache memoryCache;

    public ImageLoader(RequestQueue requestQueue, ImageCache memoryCache) {
        this.requestQueue = requestQueue;
        this.memoryCache = memoryCache;
    }

    /** Builds the request for one image; subclasses may build their own. */
    public ImageRequest makeImageRequest(String requestUrl, int maxWidth, int maxHeight) {
        return new ImageRequest(requestUrl, maxWidth, maxHeight);
    }

    void get(NetworkImageView view, String url) {
        Bitmap cached = memoryCache.get(url);
        if (cached != null) {
            view.onLoaded(url, cached);
        } else {
            requestQueue.add(makeImageRequest(url, view.getWidth(), view.getHeight()), new Delivery(view));
        }
    }

    private class Delivery extends SimpleImageLoadingListener {
        private final NetworkImageView target;

        Delivery(NetworkImageView target) {
            this.target = target;
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            memoryCache.put(imageUri, loadedImage);
            target.onLoaded(imageUri, loadedImage);
        }
    }
}
