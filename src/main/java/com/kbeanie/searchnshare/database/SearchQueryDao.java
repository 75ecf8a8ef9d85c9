/*
 * Reads and writes search entries in the search_queries table. SearchTask uses findByQuery to
 * choose between stored results and a new search, and uses save both to create an entry and to set
 * its cover.
 */
package com.kbeanie.searchnshare.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.kbeanie.searchnshare.entity.SearchEntry;

import java.util.ArrayList;
import java.util.List;

public class SearchQueryDao extends BaseDao {

    public SearchQueryDao(SQLiteDatabase db) {
        super(db);
    }

    @Override
    public String getTableName() {
        return "search_queries";
    }

    public List<SearchEntry> findAll() {
        List<SearchEntry> results = new ArrayList<SearchEntry>();
        // Every entry, newest first by creation time.
        Cursor cursor = query(null, null, "created_at DESC", null, null);
        results.addAll(readSearchQueries(cursor));
        cursor.close();
        return results;
    }

    /**
     * Fills only id, query and cover id, leaving timestamps unread, and consumes the cursor to its
     * end.
     */
    public List readSearchQueries(Cursor cursor) {
        List<SearchEntry> results = new ArrayList<SearchEntry>();
        while (cursor.moveToNext()) {
            SearchEntry result  = new SearchEntry();
            result.setId(cursor.getLong(cursor.getColumnIndex("id")));
            result.setQuery(cursor.getString(cursor.getColumnIndex("s_query")));
            result.setCoverId(cursor.getLong(cursor.getColumnIndex("s_cover")));
            results.add(result);
        }
        return results;
    }

    public SearchEntry save(SearchEntry entry) {
        ContentValues values = new ContentValues();
        // Without a positive id BaseDao inserts; with one it updates that row.
        if (entry.getId() > 0l) {
            values.put("id", entry.getId());
        }
        values.put("s_query", entry.getQuery());
        values.put("s_cover", entry.getCoverId());

        long id = save(values);
        // An update returns -1, so the existing id is kept; a new insert, say row 12, sets id 12.
        if (id != -1) {
            entry.setId(id);
        }
        return entry;
    }

    public SearchEntry findById(long id) {
        String where = "id = ?";
        String[] args = new String[] { id+"" };

        Cursor cursor = queryWithLimit(where, args, "created_at DESC", null, null, "1");
        List<SearchEntry> results = readSearchQueries(cursor);
        cursor.close();
        // Throws when no entry has this id, unlike findByQuery, which returns null.
        return results.get(0);
    }

    public SearchEntry findByQuery(String query) {
        String where = "s_query = ?";
        String[] args = new String[] { query };

        // Matching is exact; if several entries share the query, the newest is returned.
        Cursor cursor = queryWithLimit(where, args, "created_at DESC", null, null,"1");
        List<SearchEntry> results = readSearchQueries(cursor);
        SearchEntry result = null;
        if (results != null && results.size() > 0) {
            result = results.get(0);
        }
        cursor.close();
        // Null when the query was never stored, which makes SearchTask run a new search.
        return result;
    }

    public SearchEntry findLatest() {
        // Most recently created entry, or null when the table is empty.
        Cursor cursor = queryWithLimit(null,null,"created_at DESC", null, null,"1");
        List<SearchEntry> results = readSearchQueries(cursor);
        SearchEntry result = null;
        if (results != null && results.size() > 0) {
            result = results.get(0);
        }
        cursor.close();
        return result;
    }
}
