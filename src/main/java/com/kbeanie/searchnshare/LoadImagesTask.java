/*
 * Restores the latest saved search for HomeActivity: the database read runs in the background and
 * the result is applied to the activity's views on the UI thread. The entry from findLatest gets
 * its images attached by search id, and the database is opened and closed within the one
 * background call. With no saved search, the activity shows its empty state instead.
 */
package com.kbeanie.searchnshare;

import android.os.AsyncTask;
import android.view.View;

import com.kbeanie.searchnshare.database.DatabaseManager;
import com.kbeanie.searchnshare.entity.SearchEntry;

class LoadImagesTask extends AsyncTask<Void, Void, SearchEntry> {

    final HomeActivity activity;

    LoadImagesTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected SearchEntry doInBackground(Void... params) {
        DatabaseManager databaseManager = new DatabaseManager(activity);
        databaseManager.open();
        SearchEntry entry = databaseManager.getSearchQueryDao()
                .findLatest();
        // With an empty history findLatest gives null and no image lookup is made.
        if (entry != null) {
            entry.setImages(databaseManager
                    .getImageDao().findBySearchId(
                            entry.getId()));
        }
        databaseManager.close();
        return entry;
    }

    @Override
    protected void onPostExecute(SearchEntry entry) {
        super.onPostExecute(entry);
        if (entry != null) {
            activity.rvImages.setVisibility(View.VISIBLE);
            activity.emptyView.setVisibility(View.INVISIBLE);
            // query is stored on the activity before the title is set from it.
            activity.query = entry.getQuery();
            activity.setActionBarTitle(activity.query);
            activity.onImagesLoaded(entry.getImages());
        } else {
            activity.showEmptyState();
        }
    }
}
