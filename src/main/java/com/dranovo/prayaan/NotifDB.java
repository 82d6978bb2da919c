/*
 * Stores notifications in one SQLite table and reads them back one column at a time. insertNotif
 * appends a row whose AUTOINCREMENT id grows with each insert, and each of the three getters runs
 * its own query sorted by id. getLastNotifID and CheckbodyExist let callers tell what is already
 * stored. Because the lists come from separate queries, they line up by index only if no row is
 * added between the calls.
 */
package com.dranovo.prayaan;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Keeps the notifications fetched from the server; ids follow the order they were stored in.
 */
public class NotifDB extends SQLiteOpenHelper {

    private static final String TABLE = "notif";

    public NotifDB(Context context) {
        super(context, "notif.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, body TEXT, time TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change discards every stored notification instead of migrating it.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public void insertNotif(String title, String body, String time) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("body", body);
        values.put("time", time);
        getWritableDatabase().insert(TABLE, null, values);
    }

    /**
     * The three lists are oldest first and parallel by index.
     */
    public ArrayList<String> getNotifTitle() {
        return getColumn("title");
    }

    public ArrayList<String> getNotifBody() {
        return getColumn("body");
    }

    public ArrayList<String> getNotifTime() {
        return getColumn("time");
    }

    /**
     * The largest stored id, 0 when nothing is stored.
     */
    public int getLastNotifID() {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT MAX(id) FROM " + TABLE, null);
        try {
            // MAX over an empty table still returns one row, and that row holds NULL.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public boolean CheckbodyExist(String body) {
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"id"}, "body = ?", new String[]{body}, null, null, null);
        try {
            // Only the row count matters, so only the id column is fetched; several rows with the
            // same body give a count above one and still return true.
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }

    private ArrayList<String> getColumn(String column) {
        ArrayList<String> values = new ArrayList<>();
        // The selection and its arguments are null, so every row is read; an empty table gives an
        // empty list, not null.
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{column}, null, null, null, null, "id");
        try {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return values;
    }
}
