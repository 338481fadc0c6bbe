/*
 * Writes lifecycle events to the log, one line each: onResume and onPause for a Context, and
 * onPageStart and onPageEnd for a named page.
 */
package cn.eldarex.util;

import android.content.Context;
import android.support.v4.app.Fragment;

import cn.zalvovo.usercenter.sdk.core.util.log.Logger;

/**
 * 统计入口。这里没有统计服务，只写日志。
 */
public class Analytics {

    public static void onResume(Context context) {
        // Logs the simple class name of the Context, so any activity is logged by its class.
        Logger.log("onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Logger.log("onPause " + context.getClass().getSimpleName());
    }

    public static void onPageStart(Fragment fragment, String page) {
        Logger.log("onPageStart " + page);
    }

    public static void onPageEnd(Fragment fragment, String page) {
        Logger.log("onPageEnd " + page);
    }
}
