/*
 * Writes searches straight into the app's database, then starts the recent-searches screen. The
 * tests check that it lists them newest first and returns the tapped query and its id to the
 * caller. They also check that a confirmed delete clears rows and images, even when the delete
 * comes before the list has loaded.
 */
package com.kbeanie.searchnshare;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.kbeanie.searchnshare.database.DatabaseManager;
import com.kbeanie.searchnshare.entity.Image;
import com.kbeanie.searchnshare.entity.SearchEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class RecentSearchesActivityTest {

    /** Stores each query with two images. */
    private void store(String... queries) throws Exception {
        // open() must precede the DAO calls, and close() releases the database once all queries
        // are stored.
        DatabaseManager manager = new DatabaseManager(RuntimeEnvironment.getApplication()).open();
        for (String query : queries) {
            SearchEntry entry = new SearchEntry();
            entry.setQuery(query);
            manager.getSearchQueryDao().save(entry);
            manager.getImageDao().assignSearchQuery(Arrays.asList(new Image(), new Image()), entry);
            // Pauses 2 ms so each entry is stored strictly later than the one before.
            Thread.sleep(2);
        }
        manager.close();
    }

    private RecentSearchesActivity start() throws Exception {
        RecentSearchesActivity activity = Robolectric.buildActivity(RecentSearchesActivity.class)
                .setup().visible().get();
        // The list loads in the background; the adapter is set only when that load posts back.
        TestSupport.await(() -> activity.rvSearchList.getAdapter() != null);
        return activity;
    }

    @Test
    public void showsSearchesNewestFirstAndReturnsTheTappedOne() throws Exception {
        store("cats", "dogs");
        RecentSearchesActivity activity = start();
        assertEquals(3, ((GridLayoutManager) activity.rvSearchList.getLayoutManager())
                .getSpanCount());
        // "dogs" was stored last, so newest first puts it in the top-left cell.
        View first = activity.rvSearchList.getChildAt(0);
        assertEquals("dogs", ((TextView) first.findViewById(R.id.tvTitle)).getText().toString());

        first.performClick();
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("dogs", result.getStringExtra("q"));
        // In a fresh database "dogs" is the second saved row, so its id is 2; 0 would mean the
        // extra is missing.
        assertEquals(2, result.getLongExtra("id", 0));
        assertTrue(activity.isFinishing());
    }

    /**
     * Idling the main looper runs the work the button posted, so the list reflects the answer.
     */
    private void answer(Activity activity, int button) {
        shadowOf(activity).clickMenuItem(R.id.menu_delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deleteAsksThenClearsEverything() throws Exception {
        store("cats");
        RecentSearchesActivity activity = start();
        // Cancelling keeps the one stored search on screen.
        answer(activity, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, activity.rvSearchList.getChildCount());

        answer(activity, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, activity.rvSearchList.getChildCount());
        DatabaseManager manager = new DatabaseManager(activity).open();
        // Both the entry and the images assigned to it, under search id 1, must be gone.
        int rows = manager.getSearchQueryDao().findAll().size()
                + manager.getImageDao().findBySearchId(1).size();
        manager.close();
        assertEquals(0, rows);
        assertNull(activity.toolbar.getMenu().findItem(R.id.menu_delete));
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deleteBeforeTheListHasLoaded() throws Exception {
        store("cats");
        List<Runnable> loaders = new ArrayList<>();
        // Queues AsyncTask runnables here instead of running them, which holds back the list load.
        ShadowPausedAsyncTask.overrideExecutor(loaders::add);
        RecentSearchesActivity activity = Robolectric.buildActivity(RecentSearchesActivity.class)
                .setup().get();
        answer(activity, DialogInterface.BUTTON_POSITIVE);
        // Runs the load queued during setup only after the delete, so it reads an emptied
        // database.
        loaders.get(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.rvSearchList.getAdapter().getItemCount());
    }
}
