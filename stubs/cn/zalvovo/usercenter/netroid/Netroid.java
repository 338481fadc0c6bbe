// Stand-in for the Netroid HTTP library's entry point that makes request queues.
package cn.zalvovo.usercenter.netroid;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class Netroid {

    /** A queue of its own that keeps what it fetches in the given disk cache. */
    public static RequestQueue newRequestQueue(Context context, DiskCache diskCache) {
        return new RequestQueue(new ImageLoaderConfiguration.Builder(context).diskCache(diskCache.cache).build());
    }
}
