/*
 * Answers a query from the database when it was searched before, and otherwise fetches images from
 * Bing and stores a new search entry with them, using the first image as cover.
 */
package com.kbeanie.searchnshare.async;

import com.kbeanie.searchnshare.SSApplication;
import com.kbeanie.searchnshare.api.BingImageSearch;
import com.kbeanie.searchnshare.database.DatabaseManager;
import com.kbeanie.searchnshare.entity.Image;
import com.kbeanie.searchnshare.entity.SearchEntry;

import java.util.List;

public class SearchTask extends BaseSearchTask {

    public SearchTask(ResultCallback listener) {
        super(listener);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Only the first string parameter is used, as the query text.
        return loadImages((String []) params);
    }

    protected List loadImages(String ... args) {
        DatabaseManager manager = new DatabaseManager(SSApplication.getContext());
        manager.open();
        List list = null;
        try {
            SearchEntry entry = manager.getSearchQueryDao().findByQuery(args[0]);
            if (entry != null) {
                list = manager.getImageDao().findBySearchId(entry.getId());

            } else {
                List searchResults = BingImageSearch.searchImages(args[0]);
                // An empty result throws here, before anything is saved, and the catch turns that
                // into a null result.
                Image cover = (Image) searchResults.get(0);
                entry = new SearchEntry();
                entry.setQuery(args[0]);
                // This first save inserts the entry so it has an id before the images are tied to
                // it.
                entry = manager.getSearchQueryDao().save(entry);
                searchResults = manager.getImageDao().assignSearchQuery(searchResults, entry);
                // Read after assignSearchQuery, which saved the cover image and set its id; the
                // second save then updates the entry, since its id is now positive.
                entry.setCoverId(cover.getId());
                list = searchResults;
                entry = manager.getSearchQueryDao().save(entry);
            }


        } catch (Exception e) {
            // Any failure, database or network, yields null, which BaseSearchTask reports through
            // onError.
            return null;
        } finally {
            manager.close();
        }

        return list;
    }
}
