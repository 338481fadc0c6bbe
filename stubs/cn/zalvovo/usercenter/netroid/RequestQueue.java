// Stand-in for the Netroid HTTP library's request queue; Universal Image Loader does the fetching.
package cn.zalvovo.usercenter.netroid;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Runs image requests on background threads, through the disk cache it was made with. Memory
 * caching is left to the image loader that adds the requests.
 */
public class RequestQueue {
    private final com.nostra13.universalimageloader.core.ImageLoader loader =
            new com.nostra13.universalimageloader.core.ImageLoader() {
            };
    private final DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisk(true).build();

    RequestQueue(ImageLoaderConfiguration configuration) {
        loader.init(configuration);
    }

    /** The listener hears on the thread that added the request. */
    public void add(ImageRequest request, ImageLoadingListener listener) {
        loader.loadImage(request.url, request.size(), options, listener);
    }
}
