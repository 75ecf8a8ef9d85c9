package com.kbeanie.searchnshare.utils;

import android.support.v7.widget.RecyclerView;

// SKELETON: to be written (issue 5).
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public SpacingItemDecoration(int space) {
    }
}
