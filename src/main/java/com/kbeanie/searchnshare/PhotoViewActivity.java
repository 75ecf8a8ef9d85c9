package com.kbeanie.searchnshare;

import android.view.View;

import java.util.List;

// SKELETON: to be written (issue 6).
public class PhotoViewActivity extends SSActivity {

    boolean ready = true;
    View layoutActions;

    void onActionShare() {
    }

    void setAsWallpaper() {
    }

    @Override
    protected void onListLoaded(List result) {
    }
}
