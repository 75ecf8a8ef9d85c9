package com.kbeanie.searchnshare;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.crashlytics.android.answers.Answers;
import com.kbeanie.searchnshare.api.BingImageSearch;
import com.kbeanie.searchnshare.database.DatabaseManager;
import com.kbeanie.searchnshare.entity.Image;
import com.kbeanie.searchnshare.entity.SearchEntry;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Stores a search with one PNG image per url, titled by its url. */
    private long store(String query, String... urls) throws Exception {
        DatabaseManager manager = new DatabaseManager(SSApplication.getContext()).open();
        SearchEntry entry = new SearchEntry();
        entry.setQuery(query);
        List images = new ArrayList();
        for (String url : urls) {
            Image image = new Image();
            image.setTitle(url);
            image.setUrl(url);
            image.setContentType("image/png");
            images.add(image);
        }
        manager.getImageDao().assignSearchQuery(images, manager.getSearchQueryDao().save(entry));
        manager.close();
        Thread.sleep(2);
        return entry.getId();
    }

    private HomeActivity start(Intent intent) throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup()
                .visible().get();
        TestSupport.await(() -> activity.rvImages.getAdapter() != null
                || activity.emptyView.getVisibility() == View.VISIBLE);
        return activity;
    }

    /** Title, first image's title and image count. */
    private String shown(HomeActivity activity) {
        return activity.getSupportActionBar().getTitle() + ":" + ((TextView) activity.rvImages
                .getChildAt(0).findViewById(R.id.tvTitle)).getText() + ":"
                + activity.rvImages.getAdapter().getItemCount();
    }

    @Test
    public void startShowsTheNewestSearchAndPreviewsATappedImage() throws Exception {
        HomeActivity activity = start(null);
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertEquals(0, activity.getSupportActionBar().getDisplayOptions()
                & ActionBar.DISPLAY_HOME_AS_UP);
        assertNotNull(activity.adView.request);
        assertTrue(Answers.getInstance().contentViews.contains("HomeActivity"));

        store("dogs", "d0");
        store("cats", "c0", "c1");
        activity = start(null);
        assertEquals("cats:c0:2", shown(activity));
        activity.rvImages.getChildAt(1).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewImage.class.getName(), preview.getComponent().getClassName());
        assertEquals("c1", ((Image) preview.getSerializableExtra("image")).getTitle());
        assertEquals("cats", preview.getStringExtra("q"));
    }

    @Test
    public void typedSearchIsShownAndAFailureSaysSo() throws Exception {
        TestSupport.writePng(folder.getRoot(), "cat 1.png", 3, 2);
        TestSupport.startSearchService(folder.getRoot());
        HomeActivity activity = start(null);
        activity.etSearch.setText("cat");
        activity.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.await(() -> activity.rvImages.getAdapter() != null);
        assertEquals(View.INVISIBLE, activity.emptyView.getVisibility());
        assertEquals("cat:cat 1:1", shown(activity));

        activity.etSearch.setText("zebra");
        activity.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.search_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickModeReturnsTheDownloadedImage() throws Exception {
        TestSupport.writePng(folder.getRoot(), "cat.png", 3, 2);
        TestSupport.startSearchService(folder.getRoot());
        store("cats", ((Image) BingImageSearch.searchImages("cat").get(0)).getUrl());
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        HomeActivity activity = start(pick);
        activity.rvImages.getChildAt(0).performClick();
        TestSupport.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("image/png", result.getType());
        assertTrue(new File(result.getData().getPath()).exists());

        HomeActivity multiple = start(pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true));
        multiple.rvImages.getChildAt(0).performClick();
        TestSupport.await(multiple::isFinishing);
        // The keywords (the image's query) go in the clip's MIME types.
        ClipData clip = shadowOf(multiple).getResultIntent().getClipData();
        assertEquals(result.getData(), clip.getItemAt(0).getUri());
        assertEquals("cats", clip.getDescription().getMimeType(0));
    }

    @Test
    public void menuItemsStartTheirIntentsAndAPickedSearchIsShown() throws Exception {
        long dogs = store("dogs", "d0");
        store("cats", "c0", "c1");
        HomeActivity activity = start(null);
        shadowOf(activity).clickMenuItem(R.id.menu_recent_searches);
        Intent recent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecentSearchesActivity.class.getName(), recent.getComponent().getClassName());
        shadowOf(activity).receiveResult(recent, Activity.RESULT_OK,
                new Intent().putExtra("id", dogs).putExtra("q", "dogs"));
        TestSupport.await(() -> activity.rvImages.getAdapter().getItemCount() == 1);
        assertEquals("dogs:d0:1", shown(activity));

        shadowOf(activity).clickMenuItem(R.id.menu_share_app);
        assertEquals("text/plain", shadowOf(activity).getNextStartedActivity().getType());
        shadowOf(activity).clickMenuItem(R.id.menu_invite);
        assertEquals("com.google.android.gms.appinvite.ACTION_APP_INVITE",
                shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(activity).clickMenuItem(R.id.menu_rate);
        assertEquals("market://details?id=com.kbeanie.searchnshare",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
