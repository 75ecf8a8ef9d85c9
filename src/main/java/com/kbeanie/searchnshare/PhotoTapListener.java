/*
 * Toggles the actions layout of PhotoViewActivity on each photo tap, keeping the activity's
 * actionsShown flag in step with that layout's visibility.
 */
package com.kbeanie.searchnshare;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class PhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {

    final PhotoViewActivity activity;

    PhotoTapListener(PhotoViewActivity target) {
        activity = target;
    }

    /**
     * Each tap hides the actions when they are shown and shows them otherwise.
     */
    @Override
    public void onPhotoTap(View view, float x, float y) {
        if (activity.actionsShown) {
            activity.layoutActions.setVisibility(View.GONE);
        } else {
            activity.layoutActions.setVisibility(View.VISIBLE);
        }
        // The flag flips after the change, so it records whether the actions are now visible.
        activity.actionsShown = !activity.actionsShown;
    }
}
