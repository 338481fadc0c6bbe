/*
 * Two-step notification around one data load, with no arguments.
 */
package cn.zalvovo.usercenter.controller;

/**
 * Brackets one load: onDataReady before the data is fetched, onDataDone once it is in place.
 */
public interface DataCallback {
    void onDataReady();

    void onDataDone();
}
