// Stand-in for the Netroid HTTP library's disk cache; Universal Image Loader's LRU disk cache does the work.
package cn.zalvovo.usercenter.netroid;

import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

import java.io.File;
import java.io.IOException;

/**
 * Files in one directory, the least recently used dropped once they pass maxSize bytes.
 */
public class DiskCache {
    final LruDiskCache cache;

    public DiskCache(File directory, int maxSize) {
        try {
            cache = new LruDiskCache(directory, new HashCodeFileNameGenerator(), maxSize);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
