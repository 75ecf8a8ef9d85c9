package com.kbeanie.searchnshare;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;

import com.kbeanie.searchnshare.entity.Image;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PreviewImage extends SSActivity {

    private Image image;

    private String query;

    @Bind(R.id.ivImage)
    ImageView ivImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_preview);
        trackScreen("PreviewImage");
        image = (Image) getIntent().getSerializableExtra("image");
        query = getIntent().getStringExtra("q");
        setActionBarTitle(image.getTitle());
        Picasso.with(this).load(image.getUrl()).into(ivImage);
    }

    void onTapImage() {
        openPhotoView(image, query);
    }

    void loadImage() {
        downloadImage(image);
    }

    @Override
    protected void onListLoaded(List result) {
        Image downloaded = downloadedImage(result);
        if (downloaded != null) {
            shareFile(downloaded.getCachedPath(), downloaded.getContentType());
        }
    }
}
