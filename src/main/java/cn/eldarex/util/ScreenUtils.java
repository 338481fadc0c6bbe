/*
 * Reads the default display's size in pixels as a two-element array.
 */
package cn.eldarex.util;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

/**
 * 此类描述的是：屏幕参数相关的工具类
 */
public class ScreenUtils {

	/**
	 * 获取屏幕相关参数
	 * @param context
	 * @return {宽, 高}
	 */
	public static Integer[] getScreenSize(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		int screenHeight = display.getHeight();
		int screenWidth = display.getWidth();
		// Width comes first, then height; ImageLoaderUtils relies on this order.
		return new Integer[] { screenWidth, screenHeight };
	}
}
