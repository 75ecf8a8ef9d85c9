/*
 * Loads the saved images of one past search, chosen by id, in the background and passes them to
 * HomeActivity.showSearchResults on the UI thread.
 */
package com.kbeanie.searchnshare;

import android.os.AsyncTask;

import com.kbeanie.searchnshare.database.DatabaseManager;
import com.kbeanie.searchnshare.entity.SearchEntry;

import java.util.List;

class LoadSearchTask extends AsyncTask<Void, Void, List> {

    final HomeActivity activity;
    final long id;

    LoadSearchTask(HomeActivity activity, long id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    protected List doInBackground(Void... params) {
        // Opens the database with the application context rather than the activity.
        DatabaseManager databaseManager = new DatabaseManager(
                SSApplication.getContext());
        databaseManager.open();
        SearchEntry entry = databaseManager.getSearchQueryDao()
                .findById(id);
        List list = databaseManager
                .getImageDao().findBySearchId(entry.getId());
        // Only the image list is returned; the search entry itself is dropped once its id is read.
        databaseManager.close();
        return list;
    }

    @Override
    protected void onPostExecute(List result) {
        super.onPostExecute(result);
        activity.showSearchResults(result);
    }
}
