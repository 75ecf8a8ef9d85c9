package com.kbeanie.searchnshare;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class PhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {

    final PhotoViewActivity activity;

    PhotoTapListener(PhotoViewActivity target) {
        activity = target;
    }

    /**
     * Each tap toggles the actions: ready true hides them, false shows them, then the flag flips.
     */
    @Override
    public void onPhotoTap(View view, float x, float y) {
        if (activity.ready) {
            activity.layoutActions.setVisibility(View.GONE);
        } else {
            activity.layoutActions.setVisibility(View.VISIBLE);
        }
        activity.ready = !activity.ready;
    }
}
