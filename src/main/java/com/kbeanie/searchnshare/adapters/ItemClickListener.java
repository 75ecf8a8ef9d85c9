package com.kbeanie.searchnshare.adapters;

// SKELETON: to be written (issue 5).
public interface ItemClickListener {
    void onItemClicked(long searchId, String query);
}
