package com.kbeanie.searchnshare.adapters;

public interface ItemClickListener {
    void onItemClicked(long searchId, String query);
}
