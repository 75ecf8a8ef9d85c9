/*
 * Asserts nothing: it reports by printing, and fails only on a cast, a reflection error or a
 * TestSupport.await timeout. The launcher class comes from the package manager's launch intent and
 * is loaded by name, so the cast to HomeActivity requires the manifest's launcher to be that
 * screen.
 */
package com.kbeanie.searchnshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part, outside the default test run: starts the manifest's launcher activity, submits
 * the search -Dq when given, and prints what home shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // visible() attaches the window, so the list lays out the cells that print reads.
        HomeActivity home = (HomeActivity) Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                intent).setup().visible().get();
        // Home is ready once the list has an adapter or the empty view shows.
        TestSupport.await(() -> home.rvImages.getAdapter() != null
                || home.emptyView.getVisibility() == View.VISIBLE);
        print(home);
        String query = System.getProperty("q");
        if (query != null) {
            home.etSearch.setText(query);
            home.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // Waits until the latest dialog is no longer showing before printing the new results.
            TestSupport.await(() -> !ShadowDialog.getLatestDialog().isShowing());
            print(home);
        }
    }

    private static void print(HomeActivity home) {
        if (home.emptyView.getVisibility() == View.VISIBLE) {
            System.out.println("Home: " + ((TextView) home.emptyView).getText());
            return;
        }
        System.out.println("Home: " + home.getSupportActionBar().getTitle());
        // Only cells currently laid out are children, so rows scrolled off screen are not printed.
        for (int i = 0; i < home.rvImages.getChildCount(); i++) {
            View cell = home.rvImages.getChildAt(i);
            System.out.println("  " + ((TextView) cell.findViewById(R.id.tvTitle)).getText());
        }
    }
}
