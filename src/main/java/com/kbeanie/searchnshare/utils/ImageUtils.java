package com.kbeanie.searchnshare.utils;

import com.kbeanie.searchnshare.entity.Image;

// SKELETON: to be written (issue 6).
public class ImageUtils {

    public static Image convert(Image image) {
        return image;
    }
}
