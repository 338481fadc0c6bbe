/*
 * Stand-in for the app-update library's listener, which can't be had here.
 */
package com.falconnet.appupdate.activity;

public interface UpdateListener {
    void onExit();

    void onMessage(String message);

    void onCancel();

    void onDone();
}
