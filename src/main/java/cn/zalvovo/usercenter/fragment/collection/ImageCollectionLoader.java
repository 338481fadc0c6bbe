package cn.zalvovo.usercenter.fragment.collection;

import cn.zalvovo.usercenter.netroid.RequestQueue;

/**
 * Image loader bound to one adapter. Its makeImageRequest override returns a new ImageRequest built from the url and the two
 * size bounds passed through unchanged.
 */
class ImageCollectionLoader extends cn.zalvovo.usercenter.netroid.image.ImageLoader {
    final ImageCollectionAdapter adapter;

    ImageCollectionLoader(ImageCollectionAdapter adapter, RequestQueue requestQueue, cn.zalvovo.usercenter.netroid.image.ImageCache memoryCache) {
        super(requestQueue, memoryCache);
        this.adapter = adapter;
    }

    @Override
    public cn.zalvovo.usercenter.netroid.ImageRequest makeImageRequest(String requestUrl, int maxWidth, int maxHeight) {
        return new cn.zalvovo.usercenter.netroid.ImageRequest(requestUrl, maxWidth, maxHeight);
    }
}
