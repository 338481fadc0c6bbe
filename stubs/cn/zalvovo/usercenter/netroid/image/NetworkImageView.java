// Stand-in for the Netroid HTTP library's image view that loads its image from a url.
package cn.zalvovo.usercenter.netroid.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows the default image until the image of its latest url arrives. An image that arrives for an
 * earlier url, as when a recycled row gets a new url, is not shown.
 */
public class NetworkImageView extends ImageView {
    private String url;
    private int defaultImageResId;
    private boolean loaded;

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrl(String url, ImageLoader imageLoader) {
        this.url = url;
        loaded = false;
        showDefault();
        imageLoader.get(this, url);
    }

    public void setDefaultImageResId(int defaultImageResId) {
        this.defaultImageResId = defaultImageResId;
        if (!loaded) {
            showDefault();
        }
    }

    private void showDefault() {
        if (defaultImageResId != 0) {
            setImageResource(defaultImageResId);
        } else {
            setImageDrawable(null);
        }
    }

    void onLoaded(String url, Bitmap bitmap) {
        if (url.equals(this.url)) {
            loaded = true;
            setImageBitmap(bitmap);
        }
    }
}
