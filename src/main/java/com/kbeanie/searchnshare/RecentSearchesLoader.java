/*
 * Loads every saved search with its images on a background thread, hands the list to
 * RecentSearchesActivity and then refreshes the options menu so the delete item matches the
 * result.
 */
package com.kbeanie.searchnshare;

import android.os.AsyncTask;

import com.kbeanie.searchnshare.database.DatabaseManager;
import com.kbeanie.searchnshare.entity.SearchEntry;

import java.util.ArrayList;
import java.util.List;

class RecentSearchesLoader extends AsyncTask<Void, Void, List> {

    final RecentSearchesActivity activity;

    RecentSearchesLoader(RecentSearchesActivity activity) {
        this.activity = activity;
    }

    @Override
    protected List doInBackground(Void... params) {
        List<SearchEntry> entries = new ArrayList<>();
        DatabaseManager databaseManager = new DatabaseManager(
                SSApplication.getContext());
        // A failure is only printed; whatever was added so far is still returned, at worst an
        // empty list, and the database is closed in every case.
        try {
            databaseManager.open();
            entries.addAll(databaseManager.getSearchQueryDao().findAll());
            for (SearchEntry entry: entries) {
                // One image query per search, matched by its id.
                entry.setImages(databaseManager.getImageDao().findBySearchId(entry.getId()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            databaseManager.close();
        }
        return entries;
    }

    @Override
    protected void onPostExecute(List result) {
        super.onPostExecute(result);
        activity.showResults(result);
        // Invalidating after showResults lets onPrepareOptionsMenu see the adapter just built.
        activity.invalidateOptionsMenu();
    }
}
