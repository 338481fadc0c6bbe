/*
 * Configures the shared Universal Image Loader singleton and loads URLs into ImageViews with a
 * placeholder image. initImageLoader must run before displayImage, since both use
 * ImageLoader.getInstance().
 */
package cn.eldarex.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.baguaizhoukang.R;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * 此类描述的是：图片载入工具类
 * 1、对载入图片时的参数进行了相应的封装。
 * 2、以及加载大小的适配
 */
public class ImageLoaderUtils {

	/**
	 * Uses the same placeholder for loading, an empty URL and failure; callers add the cache flags
	 * and call build.
	 */
	private static DisplayImageOptions.Builder buildOptions(Context ctx, int defaultImageResId) {
		return new DisplayImageOptions.Builder().cacheInMemory(true)
		        .resetViewBeforeLoading(true)
		        .showImageOnLoading(defaultImageResId).showImageForEmptyUri(defaultImageResId)
		        .showImageOnFail(defaultImageResId);
	}

	/**
	 * Clears the memory and disk caches of the shared loader.
	 */
	public static void clearCache() {
		ImageLoader.getInstance().clearMemoryCache();
		ImageLoader.getInstance().clearDiskCache();
	}

	public static void initImageLoader(Context ctx) {
		// These default options, used when a call passes none, round corners with a 200-pixel
		// radius and scale images to the exact view size.
		DisplayImageOptions options = new DisplayImageOptions.Builder().displayer(new RoundedBitmapDisplayer(200))
		        .imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true).resetViewBeforeLoading(true)
		        .build();
		Integer[] iSize = ScreenUtils.getScreenSize(ctx);
		int iScreenWidth = iSize[0];
		int iScreenHeight = iSize[1];
		// Images kept in memory are capped at a fraction of the screen: a width of 1080 gives 432
		// and 720 gives 360; a height of 1920 gives 768 and 1280 gives 640.
		iScreenWidth = iScreenWidth >= 1080 ? (int) (iScreenWidth / 2.5) : iScreenWidth / 2;
		iScreenHeight = iScreenHeight >= 1920 ? (int) (iScreenHeight / 2.5) : iScreenHeight / 2;
		ImageLoaderConfiguration ic = new ImageLoaderConfiguration.Builder(ctx)
		        .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
		        .tasksProcessingOrder(QueueProcessingType.FIFO)
		        .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
		        .diskCacheSize(50 * 1024 * 1024)
		        .memoryCacheExtraOptions(iScreenWidth, iScreenHeight)
		        .denyCacheImageMultipleSizesInMemory()
		        .memoryCacheSize(2 * 1024 * 1024)
		        .memoryCacheSizePercentage(13)
		        .threadPoolSize(3)
		        .threadPriority(Thread.NORM_PRIORITY)
		        .defaultDisplayImageOptions(options).build();
		ImageLoader.getInstance().init(ic);
		ImageLoader.getInstance().handleSlowNetwork(true);
	}

	public static void displayImage(ImageView iv, String imageUrl, int defaultImageId) {
		// Skips a call for the URL the view already shows, as recorded in the image_url tag, so
		// rebinding the same item does not reset and reload it.
		if (iv == null || TextUtils.isEmpty(imageUrl)||imageUrl.equals(iv.getTag(R.id.image_url))) {
			return;
		}
		iv.setTag(R.id.image_url, imageUrl);
		DisplayImageOptions options = buildOptions(iv.getContext(), defaultImageId)
		        .cacheInMemory(true)
		        .cacheOnDisk(true)
		        .build();
		ImageLoader.getInstance().displayImage(imageUrl, iv, options, null);
	}
}
