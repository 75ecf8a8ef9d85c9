/*
 * Runs SearchTask against the local search service, with the test itself as the ResultCallback
 * that stores whichever answer arrives. search() clears that field, starts the task and polls
 * until a callback sets it, then returns the result list or the error text. The first search is
 * fetched and saved, and a repeat after the server stops can only be answered from the database.
 */
package com.kbeanie.searchnshare;

import static org.junit.Assert.*;

import com.kbeanie.searchnshare.async.ResultCallback;
import com.kbeanie.searchnshare.async.SearchTask;
import com.kbeanie.searchnshare.database.DatabaseManager;
import com.kbeanie.searchnshare.entity.Image;
import com.kbeanie.searchnshare.entity.SearchEntry;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTaskTest implements ResultCallback {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /** The last search's results, or its error message. */
    private Object answer;

    public void onResults(List results) {
        answer = results;
    }

    public void onError(String error) {
        answer = error;
    }

    private Object search(String query) throws InterruptedException {
        // Reset first, or the previous answer would end the wait at once.
        answer = null;
        new SearchTask(this).execute(new String[] {query});
        TestSupport.await(() -> answer != null);
        return answer;
    }

    @Test
    public void newQueryIsSavedThenAnsweredFromDatabase() throws Exception {
        // Both names hold "cat", and "cat dog.png" sorts first, so it becomes result 0 with width
        // 2 and height 5.
        File file = TestSupport.writePng(folder.getRoot(), "cat dog.png", 2, 5);
        TestSupport.writePng(folder.getRoot(), "red cat.png", 4, 3);
        HttpServer server = TestSupport.startSearchService(folder.getRoot());
        List images = (List) search("Cat");
        server.stop(0);
        assertEquals(2, images.size());
        Image first = (Image) images.get(0);
        assertEquals("cat dog", first.getTitle());
        assertEquals(2, first.getWidth());
        assertEquals(5, first.getHeight());
        assertEquals(file.length(), first.getFileSize());
        assertEquals("image/png", first.getContentType());

        DatabaseManager manager = new DatabaseManager(SSApplication.getContext()).open();
        List<SearchEntry> entries = manager.getSearchQueryDao().findAll();
        assertEquals(1, entries.size());
        // The saved entry's cover is the first result.
        assertEquals(first.getId(), entries.get(0).getCoverId());
        manager.close();

        // The service is stopped: only the stored images can answer.
        assertEquals("red cat", ((Image) ((List) search("Cat")).get(1)).getTitle());
    }

    @Test
    public void nothingFoundAndServiceErrorReachOnError() throws Exception {
        HttpServer server = TestSupport.startSearchService(folder.getRoot());
        // An empty folder gives an empty list, which reaches onError as "Error".
        assertEquals("Error", search("cat"));
        // Nothing was stored, so the same query fails again instead of answering an empty list.
        assertEquals("Error", search("cat"));
        // No handler exists for /none, so the service's HTTP server answers with a 404.
        System.setProperty("bing.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/none");
        assertEquals("Error", search("dog"));
        server.stop(0);
    }
}
