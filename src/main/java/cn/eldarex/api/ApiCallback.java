/*
 * Abstract receiver for the outcome of one request; only onSuccess must be written, the other
 * hooks do nothing unless overridden, and onFinish gets SUCCESS after a success.
 */
package cn.eldarex.api;

import android.content.Context;

/**
 * 接口请求的回调，均在主线程执行
 * 出错时 ApiClient 调用 onFailure，默认转给 onError，子类覆盖其一即可
 * 每次请求结束都会调用 onFinish
 */
public abstract class ApiCallback<T> {

    public abstract void onSuccess(Context context, T result);

    public void onFailure(Context context, ApiError error) {
        onError(context, error);
    }

    public void onError(Context context, ApiError error) {
    }

    public void onFinish(Context context, ApiError error) {
    }
}
