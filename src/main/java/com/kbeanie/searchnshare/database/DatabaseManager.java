/*
 * Opens the search database behind a process-wide lock and hands out DAOs bound to it; callers
 * construct, call open, use the DAOs, then close.
 */
package com.kbeanie.searchnshare.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.locks.ReentrantLock;

public class DatabaseManager {
    // Held from construction until close(), so only one manager uses the database at a time
    private static final ReentrantLock dbLock = new ReentrantLock();
    private SQLiteDatabase database;
    private DatabaseHelper helper;
    private SearchQueryDao searchQueryDao;
    private ImageDao imageDao;

    public DatabaseManager(Context context) {
        // Blocks until any other manager has been closed; the lock is reentrant, so a thread
        // already holding it does not wait.
        dbLock.lock();
        helper = new DatabaseHelper(context);
    }

    public DatabaseManager open() {
        database = helper.getWritableDatabase();
        return this;
    }

    public void close() {
        helper.close();
        try {
            dbLock.unlock();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public SearchQueryDao getSearchQueryDao() {
        // DAOs are built on first request with the current database, so open must come first or
        // they hold null.
        if (searchQueryDao == null) {
            searchQueryDao = new SearchQueryDao(database);
        }
        return searchQueryDao;
    }

    public ImageDao getImageDao() {
        if (imageDao == null) {
            imageDao = new ImageDao(database);
        }
        return imageDao;
    }
}
