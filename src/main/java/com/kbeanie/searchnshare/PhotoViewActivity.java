package com.kbeanie.searchnshare;

import android.app.WallpaperManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.kbeanie.searchnshare.entity.Image;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PhotoViewActivity extends SSActivity {

    boolean actionsShown = true;

    private Image image;

    /**
     * What the download is for: true sets the wallpaper, false shares.
     */
    private boolean wallpaper;

    @Bind(R.id.photoView)
    PhotoView photoView;

    @Bind(R.id.layoutActions)
    View layoutActions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_photo_view);
        trackScreen("PhotoViewActivity");
        image = (Image) getIntent().getSerializableExtra("image");
        Picasso.with(this).load(image.getUrl()).into(photoView);
        photoView.setOnPhotoTapListener(new PhotoTapListener(this));
    }

    void onActionShare() {
        wallpaper = false;
        downloadImage(image);
    }

    void setAsWallpaper() {
        wallpaper = true;
        downloadImage(image);
    }

    @Override
    protected void onListLoaded(List result) {
        Image downloaded = downloadedImage(result);
        if (downloaded == null) {
            return;
        }
        if (wallpaper) {
            try {
                WallpaperManager.getInstance(this).setBitmap(
                        BitmapFactory.decodeFile(downloaded.getCachedPath()));
                showToastRes(R.string.wallpaper_set);
            } catch (IOException e) {
                showToastRes(R.string.download_failed);
            }
        } else {
            shareFile(downloaded.getCachedPath(), downloaded.getContentType());
        }
    }
}
