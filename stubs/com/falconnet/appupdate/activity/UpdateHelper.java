/*
 * Stand-in for the app-update library, which can't be had here: no update server exists, so a
 * check finds no update and tells the listener nothing.
 */
package com.falconnet.appupdate.activity;

import android.app.Activity;
import android.util.Log;

public class UpdateHelper {
    private Activity activity;
    private UpdateListener listener;

    public UpdateHelper(Activity activity, int iconId) {
        this.activity = activity;
    }

    public void checkUpdate() {
        Log.i("UpdateHelper", "no update server: no update for " + activity.getPackageName());
    }

    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    public void release() {
        activity = null;
        listener = null;
    }
}
