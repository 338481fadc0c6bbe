/*
 * Fetches hot data for one magazine id off the main thread and parses the JSON reply into an
 * ApiResponse. On success it unpacks the data field from Base64-wrapped GZIP to text. Every
 * failure path still yields an ApiResponse with an error code, so onPostExecute never receives
 * null. onPostExecute then reports success or error to the callback and always ends with onFinish.
 */
package cn.eldarex.util;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;

import cn.zalvovo.usercenter.sdk.core.util.log.Logger;
import cn.eldarex.api.ApiError;
import cn.eldarex.model.ApiResponse;

import org.aurora.library.json.JsonUtils;

/**
 *  hot数据的加载
 *  异步任务实现数据提取
 */
final class HotDataTask extends AsyncTask<Void, Integer, ApiResponse> {

    final Context context;
    final int magazineId;
    final HotDataCallback callback;

    HotDataTask(Context context, int magazineId, HotDataCallback callback) {
        this.context = context;
        this.magazineId = magazineId;
        this.callback = callback;
    }

    @Override
    protected ApiResponse doInBackground(Void... params) {
        ApiResponse response = null;
        try {
            String url = "http://feed.example/?action=1002&app_id="
                    + context.getPackageName() + "&mpid=" + magazineId;
            Logger.log("url:" + url);
            String responseStr = HttpUtils.httpGet(new URL(url));
            Logger.log("responseStr:" + responseStr);
            // An empty body leaves response null, which the finally block turns into SERVER_ERR.
            if (!TextUtils.isEmpty(responseStr)) {
                response = JsonUtils.fromJson(responseStr, ApiResponse.class);
                // Only a successful reply with real content is unpacked; the two-character literal
                // "" (a JSON empty string) is passed on as it is.
                if (response.code == ApiError.SUCCESS.value && !TextUtils.isEmpty(response.data)
                        && !"\"\"".equals(response.data)) {
                    // 数据为 Base64 编码的 gzip 内容
                    response.data = new String(GzipUtils.gunzip(Base64.decode(response.data, Base64.NO_WRAP)));
                    Logger.log("task.response.data:" + response.data);
                }
            }
        } catch (MalformedURLException e) {
            // The catches fill in a code only when no reply was parsed yet; a parsed reply keeps
            // its own code.
            if (response == null) {
                response = new ApiResponse();
                response.code = ApiError.NET_ERR.value;
            }
            Logger.log("exception:MalformedURLException");
        } catch (SocketTimeoutException e) {
            // This catch must stay before the IOException one, since SocketTimeoutException is a
            // subclass of it and would otherwise map to NET_ERR.
            if (response == null) {
                response = new ApiResponse();
                response.code = ApiError.TIME_OUT.value;
            }
        } catch (IOException e) {
            if (response == null) {
                response = new ApiResponse();
                response.code = ApiError.NET_ERR.value;
            }
            Logger.log("exception:IOException");
        } catch (Exception e) {
            Logger.log("exception:Exception");
            // Data that can't be read is no success: the finally block makes it SERVER_ERR.
            response = null;
        } finally {
            if (response == null) {
                response = new ApiResponse();
                response.code = ApiError.SERVER_ERR.value;
            }
        }
        return response;
    }

    @Override
    protected void onPostExecute(ApiResponse response) {
        // Runs on the main thread with the value doInBackground returned; fromCode maps the
        // numeric code back to an ApiError.
        ApiError err = ApiError.fromCode(response.code);
        if (err == ApiError.SUCCESS) {
            callback.onSuccess(response.data);
        } else {
            callback.onError(err);
        }
        // Called after either branch, so callers can end their loading state here.
        callback.onFinish();
    }
}
