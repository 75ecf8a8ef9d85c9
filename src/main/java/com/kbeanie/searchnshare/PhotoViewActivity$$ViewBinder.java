package com.kbeanie.searchnshare;

// SKELETON: to be written (issue 6).
public class PhotoViewActivity$$ViewBinder<T extends PhotoViewActivity> extends SSActivity$$ViewBinder<T> {
}
