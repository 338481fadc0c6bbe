/*
 * send builds the URL and JSON body on the caller's thread, then a new thread per request runs the
 * blocking post and parse, and a main-looper Handler delivers the result. Any exception, whether
 * from the connection, a non-200 status or parsing, ends as onFailure, as does a parse that yields
 * null.
 */
package cn.zalvovo.usercenter.net.api;

import android.os.Handler;
import android.os.Looper;

import cn.zalvovo.usercenter.net.ResponseCallback;
import cn.zalvovo.usercenter.sdk.core.util.log.Logger;

import org.aurora.library.json.JsonUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts a request as JSON on a background thread and hands the answer to the callback on the
 * main thread.
 */
public class RequestSender {
    public static <T> void send(String baseUrl, final ApiRequest<T> request, final ResponseCallback<T> callback) {
        // A slash is added only when missing: base a/api with path search gives a/api/search, and
        // base a/api/ gives the same.
        final String url = (baseUrl.endsWith("/") ? baseUrl : baseUrl + "/") + request.path;
        // Serialized before the thread starts, so later changes to the request object do not alter
        // this body.
        final String body = JsonUtils.toJson(request);
        // Bound to the main looper whatever thread send is called on.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                T response = null;
                try {
                    response = JsonUtils.fromJson(post(url, body), request.responseType);
                } catch (Exception e) {
                    Logger.log("request failed: " + url + " " + e);
                }
                // A final copy is needed for the inner Runnable; null here means failure.
                final T result = response;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            callback.onSuccess(result);
                        } else {
                            callback.onFailure();
                        }
                    }
                });
            }
        }).start();
    }

    private static String post(String url, String body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            // Any status but 200 counts as failure, including other 2xx codes.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            // Reads in 4096-byte chunks until read returns -1 and decodes all bytes as UTF-8 at
            // the end, so a multi-byte character split across chunks still decodes correctly.
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buf.write(chunk, 0, n);
            }
            in.close();
            return buf.toString("UTF-8");
        } finally {
            // Runs on success and failure alike, releasing the connection.
            conn.disconnect();
        }
    }
}
