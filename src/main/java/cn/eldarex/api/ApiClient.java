/*
 * Fetches the app's data over HTTP GET. Each public method pairs an action code, with a page or id
 * parameter where one is needed, with the model class to parse. request runs the call on an
 * AsyncTask and turns the response's code into an ApiError. On success it parses data into the
 * model, and an array class becomes a List. onPostExecute then calls onSuccess or onFailure, and
 * always onFinish.
 */
package cn.eldarex.api;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.zalvovo.usercenter.sdk.core.util.log.Logger;
import cn.eldarex.model.AppInfo;
import cn.eldarex.model.HomeData;
import cn.eldarex.model.MagazineItem;
import cn.eldarex.model.PageData;
import cn.eldarex.util.HttpUtils;

import org.aurora.library.json.JsonUtils;

/**
 * 数据接口：与 HotDataTask 相同的服务器和返回格式 {"code":..,"data":..}
 * 请求在后台执行，结果在主线程交给 ApiCallback
 */
public class ApiClient {

    /**
     * A request URL is this prefix, then the action with its parameters, then app_id set to the
     * package name; fetchRecommend with page 2 ends in 1004&page=2&app_id= and the package name.
     */
    private static final String BASE_URL = "http://feed.example/?action=";

    public static void getAppInfo(Context context, ApiCallback<AppInfo> callback) {
        request(context, "1000", AppInfo.class, callback);
    }

    public static void fetchHot(Context context, ApiCallback<HomeData> callback) {
        request(context, "1001", HomeData.class, callback);
    }

    public static void fetchNew(Context context, ApiCallback<List<MagazineItem>> callback) {
        request(context, "1003", MagazineItem[].class, callback);
    }

    public static void fetchRecommend(Context context, int page, ApiCallback<List<MagazineItem>> callback) {
        request(context, "1004&page=" + page, MagazineItem[].class, callback);
    }

    public static void fetchPeriods(Context context, int mid, ApiCallback<List<MagazineItem>> callback) {
        request(context, "1005&mid=" + mid, MagazineItem[].class, callback);
    }

    public static void fetchChapters(Context context, int mpid, ApiCallback<List<PageData>> callback) {
        request(context, "1006&mpid=" + mpid, PageData[].class, callback);
    }

    /**
     * type must match the callback's T: an array class such as MagazineItem[] goes with a List of
     * that item, any other class with itself, because onPostExecute casts the result to T
     * unchecked.
     */
    private static <T> void request(final Context context, final String action, final Class<?> type,
                                    final ApiCallback<T> callback) {
        new AsyncTask<Void, Void, Object>() {
            // Starts as SUCCESS; the server code or a caught exception overwrites it, and
            // onPostExecute reads it to choose the callback.
            ApiError error = ApiError.SUCCESS;

            @Override
            protected Object doInBackground(Void... params) {
                try {
                    String url = BASE_URL + action + "&app_id=" + context.getPackageName();
                    Logger.log("url:" + url);
                    JsonObject response = JsonParser.parseString(HttpUtils.httpGet(new URL(url))).getAsJsonObject();
                    // A response without code, not a JSON object, or not JSON at all throws here
                    // and ends as SERVER_ERR in the last catch; an unknown code becomes SERVER_ERR
                    // through fromCode.
                    error = ApiError.fromCode(response.get("code").getAsInt());
                    JsonElement data = response.get("data");
                    // A non-zero code skips the data; with code 0 and missing or JSON null data,
                    // error stays SUCCESS and onSuccess gets null.
                    if (error != ApiError.SUCCESS || data == null || data.isJsonNull()) {
                        return null;
                    }
                    // Copying into a new ArrayList gives callers a list they can grow, which the
                    // fixed-size view from Arrays.asList is not.
                    Object result = JsonUtils.fromJson(data.toString(), type);
                    // 列表以数组解析，再转成 List
                    return type.isArray() ? new ArrayList<Object>(Arrays.asList((Object[]) result)) : result;
                } catch (SocketTimeoutException e) {
                    // Caught before IOException, of which it is a subclass, so timeouts get their
                    // own message.
                    error = ApiError.TIME_OUT;
                } catch (IOException e) {
                    error = ApiError.NET_ERR;
                } catch (Exception e) {
                    Logger.log("exception:" + e);
                    error = ApiError.SERVER_ERR;
                }
                return null;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void onPostExecute(Object result) {
                if (error == ApiError.SUCCESS) {
                    callback.onSuccess(context, (T) result);
                } else {
                    callback.onFailure(context, error);
                }
                callback.onFinish(context, error);
            }
        }.execute();
    }
}
