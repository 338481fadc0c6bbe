/*
 * Stores and reads per-id hot data strings in the private "config" preferences, and starts a
 * HotDataTask fetch.
 */
package cn.eldarex.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 此类的描述：hot数据的缓存
 * SharedPreferences方式
 */
public class HotDataStorage {

    public static void saveHotData(Context context, int id, String data) {
        if (context == null)
            return;
        SharedPreferences.Editor e = context.getSharedPreferences("config", Context.MODE_PRIVATE).edit();
        // The key is "hot" plus the id, so id 7 is stored under "hot7"; commit writes
        // synchronously.
        e.putString("hot" + String.valueOf(id), data);
        e.commit();
    }

    public static String getHotData(Context context, int id) {
        if (context == null)
            return null;
        return context.getSharedPreferences("config", Context.MODE_PRIVATE).getString("hot" + String.valueOf(id), null);
    }

    /**
     * Fetched data goes to the callback only; nothing here saves it.
     */
    public static void loadHotData(Context context, int id, HotDataCallback callback) {
        new HotDataTask(context, id, callback).execute();
    }
}
