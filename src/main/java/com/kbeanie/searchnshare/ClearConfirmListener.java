/*
 * Positive-button handler of the clear dialog built in RecentSearchesActivity.confirmClear; any
 * click it receives, whatever the button index, runs clearSearches on that activity.
 */
package com.kbeanie.searchnshare;

import android.content.DialogInterface;

class ClearConfirmListener implements DialogInterface.OnClickListener {

    final RecentSearchesActivity activity;

    ClearConfirmListener(RecentSearchesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.clearSearches();
    }
}
