package cn.eldarex.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.baguaizhoukang.R;

import org.aurora.library.image.cache.disk.naming.HashFileNameGenerator;
import org.aurora.library.image.cache.memory.impl.SizedMemoryCache;
import org.aurora.library.image.core.ImageConfig;
import org.aurora.library.image.core.ImageConfigBuilder;
import org.aurora.library.image.core.ImageManager;
import org.aurora.library.image.core.ImageOptions;
import org.aurora.library.image.core.ImageOptionsBuilder;
import org.aurora.library.image.core.assist.QueueOrder;
import org.aurora.library.image.core.assist.ScaleType;
import org.aurora.library.image.core.display.RoundDisplayer;

/**
 * 此类描述的是：图片载入工具类
 * 1、对载入图片时的参数进行了相应的封装。
 * 2、以及加载大小的适配
 */
public class ImageLoaderUtils {

	private static ImageOptionsBuilder buildOptions(Context ctx, int defaultImageResId) {
		return new ImageOptionsBuilder().cacheInMemory(true)
		        .resetViewBeforeLoading(true)
		        .showImageOnLoading(defaultImageResId).showImageForEmptyUri(defaultImageResId)
		        .showImageOnFail(defaultImageResId);
	}

	public static void clearCache() {
		ImageManager.getInstance().clearMemoryCache();
		ImageManager.getInstance().clearDiskCache();
	}

	public static void initImageLoader(Context ctx) {
		ImageOptions options = new ImageOptionsBuilder().displayer(new RoundDisplayer(200))
		        .imageScaleType(ScaleType.EXACTLY).cacheInMemory(true).resetViewBeforeLoading(true)
		        .build();
		Integer[] iSize = ScreenUtils.getScreenSize(ctx);
		int iScreenWidth = iSize[0];
		int iScreenHeight = iSize[1];
		iScreenWidth = iScreenWidth >= 1080 ? (int) (iScreenWidth / 2.5) : iScreenWidth / 2;
		iScreenHeight = iScreenHeight >= 1920 ? (int) (iScreenHeight / 2.5) : iScreenHeight / 2;
		ImageConfig ic = new ImageConfigBuilder(ctx)
		        .diskCacheFileNameGenerator(new HashFileNameGenerator())
		        .tasksProcessingOrder(QueueOrder.FIFO)
		        .memoryCache(new SizedMemoryCache(2 * 1024 * 1024))
		        .diskCacheSize(50 * 1024 * 1024)
		        .memoryCacheExtraOptions(iScreenWidth, iScreenHeight)
		        .denyCacheImageMultipleSizesInMemory()
		        .memoryCacheSize(2 * 1024 * 1024)
		        .memoryCacheSizePercentage(13)
		        .threadPoolSize(3)
		        .threadPriority(5)
		        .defaultDisplayImageOptions(options).build();
		ImageManager.getInstance().init(ic);
		ImageManager.getInstance().handleSlowNetwork(true);
	}

	public static void displayImage(ImageView iv, String imageUrl, int defaultImageId) {
		if (iv == null || TextUtils.isEmpty(imageUrl)||imageUrl.equals(iv.getTag(R.id.image_url))) {
			return;
		}
		iv.setTag(R.id.image_url, imageUrl);
		ImageOptions options = buildOptions(iv.getContext(), defaultImageId)
		        .cacheInMemory(true)
		        .cacheOnDisk(true)
		        .build();
		ImageManager.getInstance().displayImage(imageUrl, iv, options, null);
	}
}
