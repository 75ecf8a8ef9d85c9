/*
 * Shows past searches in a three-column grid and lets the user pick one or clear them all.
 * onCreate sets up the recycler view and starts RecentSearchesLoader, which reads every saved
 * search with its images off the UI thread, calls showResults and then invalidates the menu.
 * Picking an item returns its id and query to the caller. The delete item opens a confirm dialog
 * whose yes button runs clearSearches, and the delete item is dropped from the menu once the
 * adapter holds no items.
 */
package com.kbeanie.searchnshare;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.Bind;

import com.kbeanie.searchnshare.adapters.ItemClickListener;
import com.kbeanie.searchnshare.adapters.SearchItemAdapter;
import com.kbeanie.searchnshare.database.DatabaseManager;
import com.kbeanie.searchnshare.entity.SearchEntry;
import com.kbeanie.searchnshare.utils.SpacingItemDecoration;

import java.util.List;

public class RecentSearchesActivity extends SSActivity implements ItemClickListener {

    private static final String logTag = RecentSearchesActivity.class
            .getSimpleName();

    /**
     * Created along with the activity; an AsyncTask can be executed only once, so this instance
     * serves the single call in onCreate.
     */
    private AsyncTask loadTask = new RecentSearchesLoader(this);

    private SearchItemAdapter adapter;

    @Bind(R.id.rvSearchList)
    RecyclerView rvSearchList;

    /**
     * Does nothing on null. The adapter is built only from the first non-null list, so a later
     * call keeps the first adapter and its entries and only attaches it again.
     */
    void showResults(List<SearchEntry> entries) {
        if (entries != null) {
            if (adapter == null) {
                adapter = new SearchItemAdapter(this, entries);
                adapter.setListener(this);
            }
            rvSearchList.setAdapter(adapter);
        }
    }

    /**
     * This screen gets its list through showResults, so the base hook is left empty.
     */
    @Override
    protected void onListLoaded(List result) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_recent_searches);
        rvSearchList.setHasFixedSize(true);
        // A 5dp spacing converted to pixels for the current display, for example 10 px at density
        // 2.0.
        rvSearchList.addItemDecoration(new SpacingItemDecoration((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 5.0F, getResources().getDisplayMetrics())));
        GridLayoutManager lm = new GridLayoutManager(this, 3);
        rvSearchList.setLayoutManager(lm);

        // The list arrives later through the loader's onPostExecute, once the views above are
        // ready.
        loadTask.execute(new Void[]{null});
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_recent_searches, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_delete) {
            confirmClear();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // While the adapter is still null the delete item stays; it is removed only when a loaded
        // list is empty.
        if (adapter != null && adapter.getItemCount() == 0) {
            try {
                menu.removeItem(R.id.menu_delete);
            } catch (Exception e) {
                // Ignore
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Runs on the UI thread. It deletes all search rows, then all image rows, then empties the
     * shown list and drops the delete item.
     */
    final void clearSearches() {
        DatabaseManager databaseManager = new DatabaseManager(this);
        databaseManager.open();
        databaseManager.getSearchQueryDao().deleteAll();
        databaseManager.getImageDao().deleteAll();
        databaseManager.close();
        // Before the loader has built the adapter there is no list to empty.
        if (adapter != null) {
            adapter.clearItems();
        }
        // Rebuilding the menu runs onPrepareOptionsMenu, which now sees zero items and removes the
        // delete item.
        invalidateOptionsMenu();
    }

    private void confirmClear() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.confirm);
        builder.setMessage(R.string.clear_search_results);
        builder.setPositiveButton(R.string.yes, new ClearConfirmListener(this));
        builder.setNegativeButton(R.string.no, null);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Answers the startActivityForResult call in SSActivity.openRecentSearches, request code 304,
     * with the search id under "id" and its query under "q", then closes the screen.
     */
    @Override
    public void onItemClicked(long searchId, String query) {
        Log.d(logTag, "onItemClicked: "+searchId+ " Query: "+query);
        Intent result = new Intent();
        result.putExtra("id", searchId);
        result.putExtra("q", query);
        setResult(Activity.RESULT_OK, result);
        finish();
    }
}
