// Stand-in for the Netroid HTTP library's image request.
package cn.zalvovo.usercenter.netroid;

import com.nostra13.universalimageloader.core.assist.ImageSize;

/**
 * An image to fetch, decoded to fit maxWidth x maxHeight. A bound of 0 leaves the size to the
 * queue, which then fits the image to the screen.
 */
public class ImageRequest {
    final String url;
    final int maxWidth;
    final int maxHeight;

    public ImageRequest(String url, int maxWidth, int maxHeight) {
        this.url = url;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    ImageSize size() {
        return maxWidth > 0 && maxHeight > 0 ? new ImageSize(maxWidth, maxHeight) : null;
    }
}
