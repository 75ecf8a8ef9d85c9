package com.kbeanie.searchnshare.utils;

import com.kbeanie.searchnshare.SSApplication;
import com.kbeanie.searchnshare.database.DatabaseManager;
import com.kbeanie.searchnshare.entity.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class ImageUtils {

    /**
     * Background thread. An image already cached with its file present is not downloaded again; a
     * failed download returns the image uncached.
     */
    public static Image convert(Image image) {
        if (image.isCached() && new File(image.getCachedPath()).exists()) {
            return image;
        }
        try {
            File file = File.createTempFile("image", null,
                    SSApplication.getContext().getExternalCacheDir());
            InputStream in = new URL(image.getUrl()).openStream();
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            in.close();
            out.close();
            image.setCachedPath(file.getAbsolutePath());
            image.setCached(true);
            DatabaseManager databaseManager = new DatabaseManager(SSApplication.getContext());
            databaseManager.open();
            databaseManager.getImageDao().save(image);
            databaseManager.close();
        } catch (IOException e) {
            image.setCached(false);
        }
        return image;
    }
}
