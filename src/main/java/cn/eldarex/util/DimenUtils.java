/*
 * Converts dp to pixels by screen density, adding 0.5 before truncating: 3dp at density 1.5 gives
 * 4.5 + 0.5 = 5px.
 */
package cn.eldarex.util;

import android.content.Context;

public class DimenUtils {

    /**
     * dp 转为像素，四舍五入
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
