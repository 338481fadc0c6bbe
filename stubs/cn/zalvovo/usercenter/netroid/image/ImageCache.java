// Stand-in for the Netroid HTTP library's memory cache type of its image loader.
package cn.zalvovo.usercenter.netroid.image;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;

/**
 * Bitmaps kept in memory by url.
 */
public interface ImageCache extends MemoryCache {
}
