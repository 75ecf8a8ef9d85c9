/*
 * Shared base for table DAOs: each subclass names its table, and this class inserts, updates,
 * queries and deletes on it, stamping created_at and updated_at with the current time in
 * milliseconds.
 */
package com.kbeanie.searchnshare.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Calendar;
import java.util.Date;

public abstract class BaseDao {
    protected SQLiteDatabase db;

    public BaseDao(SQLiteDatabase db) {
        this.db = db;
    }

    // Inserts when no id is present and returns the new row id; otherwise updates and returns -1
    protected long save(ContentValues values) {
        long id = -1;
        if (!values.containsKey("id")) {
            values.put("created_at", Calendar.getInstance().getTimeInMillis());
            values.put("updated_at", Calendar.getInstance().getTimeInMillis());
            id = db.insert(getTableName(), null, values);
        } else {
            values.put("updated_at", Calendar.getInstance().getTimeInMillis());
            // The id is bound as the where argument; it also stays in values, so the row's id is
            // rewritten with the same value.
            String[] args = new String[] { values.getAsString("id") };
            db.update(getTableName(), values, "id = ?", args);
        }
        return id;
    }

    /**
     * Callers pass order before group and having; they are reordered here into the argument order
     * SQLiteDatabase.query expects, and null columns selects every column.
     */
    protected Cursor query(String where, String[] args, String order, String group, String having) {
        return db.query(getTableName(), null, where, args, group, having, order);
    }

    protected Cursor queryWithLimit(String where, String[] args, String order, String group, String having, String limit) {
        return db.query(getTableName(), null, where, args, group, having, order, limit);
    }

    /**
     * Any failure reading the timestamp, such as a missing column, falls back to the current time
     * rather than failing the read.
     */
    protected Date getCreatedAt(Cursor cursor) {
        try {
            long ca = cursor.getLong(cursor.getColumnIndex("created_at"));
            return new Date(ca);
        } catch (Exception e) {
            return new Date();
        }
    }

    protected Date getUpdatedAt(Cursor cursor) {
        try {
            long ua = cursor.getLong(cursor.getColumnIndex("updated_at"));
            return new Date(ua);
        } catch (Exception e) {
            return new Date();
        }
    }

    public abstract String getTableName();

    public void deleteAll() {
        db.delete(getTableName(), null, null);
    }
}
