package cn.zalvovo.usercenter.fragment.collection;

import cn.zalvovo.usercenter.netroid.ImageRequest;
import cn.zalvovo.usercenter.netroid.RequestQueue;
import cn.zalvovo.usercenter.netroid.image.ImageCache;
import cn.zalvovo.usercenter.netroid.image.ImageLoader;

/**
 * Image loader bound to one adapter. Its makeImageRequest override returns a new ImageRequest built from the url and the two
 * size bounds passed through unchanged.
 */
class ImageCollectionLoader extends ImageLoader {
    final ImageCollectionAdapter adapter;

    ImageCollectionLoader(ImageCollectionAdapter adapter, RequestQueue requestQueue, ImageCache memoryCache) {
        super(requestQueue, memoryCache);
        this.adapter = adapter;
    }

    @Override
    public ImageRequest makeImageRequest(String requestUrl, int maxWidth, int maxHeight) {
        return new ImageRequest(requestUrl, maxWidth, maxHeight);
    }
}
