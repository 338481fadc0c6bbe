/*
 * Writes debug-level messages to logcat under one fixed tag.
 */
package cn.zalvovo.usercenter.sdk.core.util.log;

import android.util.Log;

/**
 * 调试日志
 */
public class Logger {

    public static void log(String msg) {
        Log.d("eldarex", msg);
    }
}
