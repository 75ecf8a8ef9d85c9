/*
 * Creates and upgrades the SQLite file that holds search queries and their images. A fresh install
 * runs onCreate, while an existing database at version 1 gets the same two tables from onUpgrade.
 */
package com.kbeanie.searchnshare.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "search_share.sqlite";
    /**
     * Raising this triggers onUpgrade with the stored version as oldVersion; the version-3 step
     * only runs once this reaches 3.
     */
    private static final int DATABASE_VERSION = 2;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // s_cover holds the id of the cover row in images; created_at and updated_at are epoch
        // milliseconds written by BaseDao.
        String create_search_queries = "create table search_queries" +
                "(id integer primary key autoincrement, s_query text," +
                "s_cover integer,created_at integer, updated_at integer);";

        // i_search_id links each image to a search_queries id; i_cached and i_fav hold 0 or 1, and
        // ImageDao treats only 1 as true.
        String create_images = "create table images" +
                "(id integer primary key autoincrement, i_url text," +
                "i_title text,i_content_type text,i_file_size text," +
                "i_t_url text,i_width integer,i_height integer," +
                "i_cached integer,i_cached_path integer,i_fav integer," +
                "i_search_id integer,i_query text," +
                "created_at integer, updated_at integer);";

        db.execSQL(create_search_queries);
        db.execSQL(create_images);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each step checks both ends, so a jump from 1 to a later version runs every step in
        // between, in order.
        if (oldVersion < 2 && newVersion >= 2) {
            String create_search_queries = "create table search_queries" +
                    "(id integer primary key autoincrement, s_query text," +
                    "s_cover integer,created_at integer, updated_at integer);";

            String create_images = "create table images" +
                    "(id integer primary key autoincrement, i_url text," +
                    "i_title text,i_content_type text,i_file_size text," +
                    "i_t_url text,i_width integer,i_height integer," +
                    "i_cached integer,i_cached_path integer,i_fav integer," +
                    "i_search_id integer,i_query text," +
                    "created_at integer, updated_at integer);";

            db.execSQL(create_search_queries);
            db.execSQL(create_images);
        }
        if (oldVersion < 3 && newVersion >= 3) {
            // Failures while dropping the old table are ignored
            try {
                db.execSQL("DROP TABLE search_results;");
            } catch (Exception e) {
            }
        }
    }
}
