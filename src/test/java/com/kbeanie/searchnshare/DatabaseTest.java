package com.kbeanie.searchnshare;

import static org.junit.Assert.*;

import android.database.sqlite.SQLiteDatabase;

import com.kbeanie.searchnshare.database.DatabaseManager;
import com.kbeanie.searchnshare.database.SearchQueryDao;
import com.kbeanie.searchnshare.entity.Image;
import com.kbeanie.searchnshare.entity.SearchEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    /** The DAO rules, on a version-1 file (no tables) that the upgrade brings to version 2. */
    @Test
    public void upgradedDatabaseFollowsDaoRules() throws Exception {
        SQLiteDatabase old = RuntimeEnvironment.getApplication()
                .openOrCreateDatabase("search_share.sqlite", 0, null);
        old.setVersion(1);
        old.close();

        DatabaseManager manager = new DatabaseManager(RuntimeEnvironment.getApplication()).open();
        SearchQueryDao searches = manager.getSearchQueryDao();
        assertNull(searches.findLatest());
        assertNull(searches.findByQuery("cat"));
        SearchEntry entry = new SearchEntry();
        entry.setQuery("cat");
        searches.save(entry);
        // A later created_at makes this copy the newest
        Thread.sleep(5);
        entry.setId(0);
        searches.save(entry);
        long id = entry.getId();
        entry.setCoverId(7);
        searches.save(entry);
        assertEquals(id, entry.getId());
        assertEquals(2, searches.findAll().size());
        assertEquals(id, searches.findByQuery("cat").getId());
        assertEquals(7, searches.findByQuery("cat").getCoverId());

        Image image = new Image();
        image.setCached(true);
        image = manager.getImageDao().findById(manager.getImageDao().save(image).getId());
        assertTrue(image.isCached());
        assertFalse(image.isFavorite());
        manager.close();
    }
}
