/*
 * Converts images through ImageUtils.convert on a background thread and hands the converted list,
 * in argument order, to the owning activity's onListLoaded on the UI thread.
 */
package com.kbeanie.searchnshare;

import android.os.AsyncTask;

import com.kbeanie.searchnshare.entity.Image;
import com.kbeanie.searchnshare.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageDownloadTask extends AsyncTask<Image, Void, List> {

    final SSActivity activity;

    public ImageDownloadTask(SSActivity activity) {
        this.activity = activity;
    }

    @Override
    protected List doInBackground(Image... params) {
        List images = new ArrayList();
        // There is one output per input, so the single image passed by SSActivity.downloadImage
        // ends up at index 0, where downloadedImage reads it.
        for (Image image : params) {
            images.add(ImageUtils.convert(image));
        }
        return images;
    }

    @Override
    protected void onPostExecute(List result) {
        super.onPostExecute(result);
        activity.onListLoaded(result);
    }
}
