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
        showProgress(getString(R.string.please_wait), getString(R.string.getting_images));
        new ImageDownloadTask(this).execute(image);
    }

    @Override
    protected void onListLoaded(List result) {
        hideProgress();
        Image downloaded = (Image) result.get(0);
        if (downloaded.isCached()) {
            shareFile(downloaded.getCachedPath(), downloaded.getContentType());
        } else {
            showToastRes(R.string.download_failed);
        }
    }
}
