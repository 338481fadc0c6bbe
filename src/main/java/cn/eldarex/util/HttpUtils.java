/*
 * Performs a blocking HTTP or HTTPS GET and returns the whole response body as text, applying the
 * shared User-Agent and 20-second timeouts.
 */
package cn.eldarex.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * 此类描述的是：http相关的工具类
 * 包含get 用户代理等方法
 */
public class HttpUtils {

    /**
     * Once set, it is sent as the User-Agent header on every request; null sends none.
     */
    public static String userAgent;

    private static final int TIMEOUT = 20000;

    private static String readAll(BufferedReader reader) throws IOException {
        String line = null;
        StringBuilder buf = new StringBuilder();
        while ((line = reader.readLine()) != null) {
            // readLine strips line endings, so each line is rejoined with a single '\n' and a
            // non-empty result always ends with one.
            buf.append(line).append('\n');
        }
        return buf.toString();
    }

    public static String httpGet(URL url) throws IOException {

        HttpURLConnection conn = null;

        // Both branches yield an HttpURLConnection; the HTTPS cast only checks the type.
        if (url.getProtocol().toLowerCase().equals("https")) {
            conn = (HttpsURLConnection) url.openConnection();
        } else {
            conn = (HttpURLConnection) url.openConnection();
        }

        applyUserAgent(conn);
        // A server that stalls ends in a SocketTimeoutException, the callers' TIME_OUT.
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        conn.setRequestMethod("GET");
        conn.setRequestProperty("connection", "close");
        conn.connect();

        BufferedReader reader = null;
        try {
            // getInputStream throws for error statuses such as 404, so the error body is read
            // instead and returned like a normal reply.
            reader = conn.getInputStream() != null ?
                    new BufferedReader(new InputStreamReader(conn.getInputStream()), 512) : null;
        } catch (IOException e) {
            if (conn.getErrorStream() != null)
                reader = new BufferedReader(new InputStreamReader(conn.getErrorStream()), 512);
        }
        // Stays empty when neither stream is available; connect failures were already thrown as
        // IOException.
        String responseString = "";
        try {
            if (reader != null) {
                responseString = readAll(reader);
            }
        } finally {
            if (reader != null) {
                reader.close();
            }
            conn.disconnect();
        }

        return responseString;
    }

    private static void applyUserAgent(HttpURLConnection conn) {
        if (userAgent != null)
            conn.setRequestProperty("User-Agent", userAgent);
    }
}
