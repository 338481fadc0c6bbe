/*
 * Saves and reads one share string in a preferences file named by the package name plus "share".
 */
package cn.eldarex.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 此类描述的是：分享相关的缓存
 * SharedPreferences方式
 */
public class ShareStorage {

    public static void saveShareRes(Context context, String data) {
        if (context == null)
            return;
        SharedPreferences.Editor e = context.getSharedPreferences(context.getPackageName() + "share", Context.MODE_PRIVATE).edit();
        e.putString("share_res", data);
        e.commit();
    }

    public static String getShareRes(Context context) {
        if (context == null)
            return null;
        // A missing value reads as an empty string, unlike HotDataStorage, which returns null; a
        // null context still gives null.
        return context.getSharedPreferences(context.getPackageName() + "share", Context.MODE_PRIVATE).getString("share_res", "");
    }
}
