// Stand-in for the Netroid HTTP library's bitmap memory cache; Universal Image Loader's LRU cache does the work.
package cn.zalvovo.usercenter.netroid.image;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

/**
 * Keeps bitmaps up to maxSize bytes, dropping the least recently used.
 */
public class BitmapLruCache extends LruMemoryCache implements ImageCache {

    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }
}
