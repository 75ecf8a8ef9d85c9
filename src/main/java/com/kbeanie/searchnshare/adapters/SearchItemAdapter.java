package com.kbeanie.searchnshare.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.kbeanie.searchnshare.entity.SearchEntry;

import java.util.List;

// SKELETON: to be written (issue 5).
public class SearchItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public SearchItemAdapter(Context context, List<SearchEntry> entries) {
    }

    public void setListener(ItemClickListener listener) {
    }

    public void clearItems() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
