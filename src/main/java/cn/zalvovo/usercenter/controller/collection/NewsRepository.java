/*
 * Static access to the collected items. Each call makes a new NewsDbHelper from the Context in
 * UserCenterManager's callback, runs one insert, delete or query, and closes the helper. All reads
 * go through read, which maps the id, title and img_url columns in that order onto NewsItem
 * objects.
 */
package cn.zalvovo.usercenter.controller.collection;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.zalvovo.usercenter.UserCenterManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The collection, kept in SQLite under the host's Context, newest first. Each call opens the
 * database and closes it again.
 */
public class NewsRepository {

    private static NewsDbHelper open() {
        // Needs a callback set on UserCenterManager; without one this throws a
        // NullPointerException.
        return new NewsDbHelper(UserCenterManager.getInstance().getCallback().getContext());
    }

    /**
     * Returns false when an item with the same id is already kept.
     */
    public static boolean addNews(NewsItem item) {
        NewsDbHelper helper = open();
        ContentValues values = new ContentValues();
        values.put("id", item.id);
        values.put("title", item.title);
        values.put("img_url", item.imgUrl);
        long row = helper.getWritableDatabase().insert("news", null, values);
        helper.close();
        // insert returns -1 when the row is refused, as it is for a duplicate id under the UNIQUE
        // constraint.
        return row != -1;
    }

    public static boolean removeNews(int id) {
        NewsDbHelper helper = open();
        int count = helper.getWritableDatabase().delete("news", "id = ?", new String[]{String.valueOf(id)});
        helper.close();
        // False when no row had this id.
        return count > 0;
    }

    public static NewsItem findNews(int id) {
        List<NewsItem> items = read("SELECT id, title, img_url FROM news WHERE id = ?", String.valueOf(id));
        // null when the id is not kept.
        return items.isEmpty() ? null : items.get(0);
    }

    /**
     * A limit of 0 reads every item from offset on.
     */
    public static List<NewsItem> query(int offset, int limit) {
        // SQLite takes a negative LIMIT as no limit, hence -1 for 0; query(20, 10) returns the
        // 21st to 30th newest items.
        return read("SELECT id, title, img_url FROM news ORDER BY _id DESC LIMIT ? OFFSET ?",
                String.valueOf(limit == 0 ? -1 : limit), String.valueOf(offset));
    }

    private static List<NewsItem> read(String sql, String... args) {
        NewsDbHelper helper = open();
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, args);
        List<NewsItem> items = new ArrayList<NewsItem>();
        while (cursor.moveToNext()) {
            NewsItem item = new NewsItem();
            item.id = cursor.getInt(0);
            item.title = cursor.getString(1);
            item.imgUrl = cursor.getString(2);
            items.add(item);
        }
        cursor.close();
        helper.close();
        return items;
    }
}
