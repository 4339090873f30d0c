/*
 * SQLite store for orders, kept in one orders table keyed by id. save writes a batch in a single
 * transaction and replaces any row whose id already exists. load returns every row sorted by id as
 * OrderBean objects. The schema version is 1, so onCreate builds the table the first time the
 * database is opened.
 */
package com.prinotra.shoppingguide.page.point.presenter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.prinotra.shoppingguide.page.point.bean.OrderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 本机保存的订单
 */
public class OrderStore extends SQLiteOpenHelper {

    public OrderStore(Context context) {
        super(context, "orders.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE orders (id TEXT PRIMARY KEY, title TEXT, points INTEGER, state TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void save(List<OrderBean> orders) {
        SQLiteDatabase db = getWritableDatabase();
        // One transaction per batch: if any step throws, endTransaction runs without
        // setTransactionSuccessful and the whole batch is rolled back.
        db.beginTransaction();
        try {
            for (OrderBean order : orders) {
                ContentValues values = new ContentValues();
                values.put("id", order.getId());
                values.put("title", order.getTitle());
                values.put("points", order.getPoints());
                values.put("state", order.getState());
                // CONFLICT_REPLACE swaps out the row with the same id, so saving one list twice
                // leaves one row per order; ids missing from a later list stay stored.
                db.insertWithOnConflict("orders", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public List<OrderBean> load() {
        List<OrderBean> orders = new ArrayList<OrderBean>();
        // A null column list returns the columns in table order, which is why indexes 0 to 3 match
        // id, title, points and state; ids sort as text, so "10" comes before "9".
        Cursor cursor = getReadableDatabase().query("orders", null, null, null, null, null, "id");
        while (cursor.moveToNext()) {
            orders.add(new OrderBean(cursor.getString(0), cursor.getString(1), cursor.getInt(2), cursor.getString(3)));
        }
        cursor.close();
        return orders;
    }
}
