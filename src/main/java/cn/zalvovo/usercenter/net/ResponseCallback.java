/*
 * One callback per request; RequestSender calls exactly one of its two methods.
 */
package cn.zalvovo.usercenter.net;

/**
 * Receives the answer to one request, on the main thread: onSuccess with the parsed response, or
 * onFailure when the server could not be reached or its answer could not be read.
 */
public interface ResponseCallback<T> {
    void onSuccess(T response);

    void onFailure();
}
