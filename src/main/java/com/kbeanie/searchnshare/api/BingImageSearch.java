package com.kbeanie.searchnshare.api;

import java.io.IOException;
import java.util.List;

// SKELETON: to be written (issue 3).
public class BingImageSearch {

    public static List searchImages(String query) throws IOException {
        throw new IOException("not written");
    }
}
