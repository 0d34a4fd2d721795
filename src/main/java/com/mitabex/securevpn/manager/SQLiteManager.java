/*
 * Caches Api records in an apis table of a local database at version 1. addData writes a batch
 * inside one transaction, getData reads back the rows for one field16 value, and truncate empties
 * the table. Each of these three methods opens the database and closes it before returning. Every
 * open also runs VACUUM, and a version change drops the table and rebuilds it empty, so cached
 * rows do not survive an upgrade.
 */
package com.mitabex.securevpn.manager;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.mitabex.securevpn.model.Api;

import java.util.ArrayList;
import java.util.List;

public class SQLiteManager extends SQLiteOpenHelper {
    public SQLiteManager(Context context) {
        super(context, "android_cache", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS apis(id integer primary key autoincrement, vpnid text, vpn_servers TEXT NOT NULL, field2 TEXT, field4 TEXT, field6 TEXT, field7 TEXT, field16 TEXT)");
        db.execSQL("CREATE INDEX id_apis ON apis (id, field16)");
    }

    public void truncate() {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("DELETE FROM apis");
        // VACUUM rebuilds the database file so it shrinks once every row has been deleted.
        db.execSQL("VACUUM");
        db.close();
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        db.execSQL("VACUUM");
        super.onOpen(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL("DROP TABLE " + "apis");
        onCreate(sqLiteDatabase);
    }

    public void addData(List<Api> list) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        SQLiteStatement stmt = db.compileStatement("insert into apis (vpnid, vpn_servers, field2, field4, field6, field7, field16) values (?, ?, ?, ?, ?, ?, ?);");
        try {
            // bindString rejects null, so every getter must return a value. Any exception skips
            // setTransactionSuccessful, and endTransaction in the finally block then rolls back
            // the whole batch. An empty list commits nothing.
            for (Api api : list) {
                stmt.bindString(1, api.getId());
                stmt.bindString(2, api.getVpn_servers());
                stmt.bindString(3, api.getField2());
                stmt.bindString(4, api.getField4());
                stmt.bindString(5, api.getField6());
                stmt.bindString(6, api.getField7());
                stmt.bindString(7, api.getField16());
                stmt.executeInsert();
                // Clears the previous row's values before the compiled statement is reused for the
                // next one.
                stmt.clearBindings();
            }
            db.setTransactionSuccessful();
        } finally {
            stmt.close();
            db.endTransaction();
            db.close();
        }
    }

    public List<Api> getData(int field16) {
        List<Api> list = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        try (
                Cursor cursor = db.rawQuery("SELECT * FROM apis where field16=" + field16, null)) {
            if (cursor.moveToFirst()) {
                do {
                    Api api = new Api();
                    // Column 0 is the autoincrement id and is skipped. Columns 1 to 7 follow the
                    // CREATE order, so vpnid goes to setId and field16 goes to setField16.
                    api.setId(cursor.getString(1));
                    api.setVpn_servers(cursor.getString(2));
                    api.setField2(cursor.getString(3));
                    api.setField4(cursor.getString(4));
                    api.setField6(cursor.getString(5));
                    api.setField7(cursor.getString(6));
                    api.setField16(cursor.getString(7));
                    list.add(api);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // A failed query is only printed, and the rows read so far, possibly none, are still
            // returned.
            e.printStackTrace();
        }
        db.close();
        return list;
    }
}
