package com.kbeanie.searchnshare;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() throws Exception {
        RecentSearchesActivity a = Robolectric.setupActivity(RecentSearchesActivity.class);
        TestSupport.await(() -> a.rvSearchList.getAdapter() != null);
        assertNotNull(a.getSupportActionBar());
        assertNotNull(TestSupport.writePng(new java.io.File("target"), "x.png", 3, 2));
    }
}
