/*
 * Runs an image search for a query behind a non-cancelable progress dialog; SearchTask gets this
 * activity as its ResultCallback, and subclasses implement onImagesLoaded to take a list of
 * results.
 */
package com.kbeanie.searchnshare;

import com.kbeanie.searchnshare.async.SearchTask;
import com.kbeanie.searchnshare.async.ResultCallback;

import java.util.List;

public abstract class BaseSearchActivity extends SSActivity implements ResultCallback {

    protected abstract void onImagesLoaded(List searchResults);

    protected void loadImages(String query) {
        showProgress(getString(R.string.please_wait), getString(R.string.getting_images));
        SearchTask searchTask = new SearchTask(this);
        searchTask.execute(new String[]{query});
    }

}
