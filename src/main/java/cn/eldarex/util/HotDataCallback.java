/*
 * HotDataTask calls onSuccess or onError, then always onFinish, on the main thread.
 */
package cn.eldarex.util;

import cn.eldarex.api.ApiError;

/**
 *  数据载入的callback
 *  1、成功
 *  2、失败
 *  3、载入结束
 */
public interface HotDataCallback {

    void onSuccess(String data);

    void onError(ApiError err);

    void onFinish();
}
