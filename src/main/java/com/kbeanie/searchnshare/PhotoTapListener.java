package com.kbeanie.searchnshare;

import android.view.View;

class PhotoTapListener implements c.a.a.a.j {

    final PhotoViewActivity activity;

    PhotoTapListener(PhotoViewActivity target) {
        activity = target;
    }

    @Override
    public void a() {
    }

    /**
     * Each tap toggles the actions: ready true hides them, false shows them, then the flag flips.
     */
    @Override
    public void a(View view, float x, float y) {
        if (activity.ready) {
            activity.layoutActions.setVisibility(View.GONE);
        } else {
            activity.layoutActions.setVisibility(View.VISIBLE);
        }
        activity.ready = !activity.ready;
    }
}
