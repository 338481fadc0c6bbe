/*
 * Creates the single news table in a version 1 database file the first time it is opened; UNIQUE
 * on id makes inserting an id already kept fail, which addNews reports as false.
 */
package cn.zalvovo.usercenter.controller.collection;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The collection's database. _id keeps the order items were collected in; id is the item's own.
 */
class NewsDbHelper extends SQLiteOpenHelper {

    NewsDbHelper(Context context) {
        super(context, "usercenter_collection.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE news (_id INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER UNIQUE, title TEXT, img_url TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
