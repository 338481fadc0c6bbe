package cn.zalvovo.usercenter.fragment.collection;

import cn.zalvovo.usercenter.netroid.af;

/**
 * Image loader bound to one adapter. Its a override returns a new b built from the url and the two
 * size bounds passed through unchanged.
 */
class ImageCollectionLoader extends cn.zalvovo.usercenter.netroid.d.h {
    final ImageCollectionAdapter adapter;

    ImageCollectionLoader(ImageCollectionAdapter adapter, af requestQueue, cn.zalvovo.usercenter.netroid.d.l memoryCache) {
        super(requestQueue, memoryCache);
        this.adapter = adapter;
    }

    @Override
    public cn.zalvovo.usercenter.netroid.b.b a(String requestUrl, int maxWidth, int maxHeight) {
        return new cn.zalvovo.usercenter.netroid.b.b(requestUrl, maxWidth, maxHeight);
    }
}
