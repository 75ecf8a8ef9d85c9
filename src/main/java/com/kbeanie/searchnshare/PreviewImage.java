package com.kbeanie.searchnshare;

import java.util.List;

// SKELETON: to be written (issue 6).
public class PreviewImage extends SSActivity {

    void onTapImage() {
    }

    void loadImage() {
    }

    @Override
    protected void onListLoaded(List result) {
    }
}
