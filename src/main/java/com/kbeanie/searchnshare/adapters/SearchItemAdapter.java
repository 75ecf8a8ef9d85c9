package com.kbeanie.searchnshare.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kbeanie.searchnshare.R;
import com.kbeanie.searchnshare.entity.Image;
import com.kbeanie.searchnshare.entity.SearchEntry;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One cell per stored search: its cover thumbnail and its query. Each entry's images must be
 * loaded.
 */
public class SearchItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<SearchEntry> entries;
    private ItemClickListener listener;

    public SearchItemAdapter(Context context, List<SearchEntry> entries) {
        this.context = context;
        this.entries = entries;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void clearItems() {
        entries.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SearchEntry entry = entries.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tvTitle)).setText(entry.getQuery());
        ImageView ivThumbnail = (ImageView) holder.itemView.findViewById(R.id.ivThumbnail);
        // The cover is the image whose id is the entry's coverId.
        for (Object object : entry.getImages()) {
            Image image = (Image) object;
            if (image.getId() == entry.getCoverId()) {
                Picasso.with(context).load(image.getThumbnailUrl()).into(ivThumbnail);
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClicked(entry.getId(), entry.getQuery());
            }
        });
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }
}
