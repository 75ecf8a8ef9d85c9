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
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One cell per image: its thumbnail and its title. A tapped cell goes to the listener with its
 * Image as the view's tag.
 */
public class ImageItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<Image> images;
    private View.OnClickListener listener;

    public ImageItemAdapter(Context context, List<Image> images) {
        this.context = context;
        this.images = images;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Image image = images.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tvTitle)).setText(image.getTitle());
        Picasso.with(context).load(image.getThumbnailUrl())
                .into((ImageView) holder.itemView.findViewById(R.id.ivThumbnail));
        holder.itemView.setTag(image);
        holder.itemView.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
