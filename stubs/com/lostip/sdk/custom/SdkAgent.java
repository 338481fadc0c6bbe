/*
 * Stand-in for an ad/stats SDK, which can't be had here: it keeps the app key and logs starts and
 * stops, and sends nothing.
 */
package com.lostip.sdk.custom;

import android.content.Context;
import android.util.Log;

public class SdkAgent {
    private static String appKey;

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static void start(Context context) {
        Log.i("SdkAgent", "start " + appKey);
    }

    public static void stop(Context context) {
        Log.i("SdkAgent", "stop " + appKey);
    }
}
