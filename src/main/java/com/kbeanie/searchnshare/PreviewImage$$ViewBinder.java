package com.kbeanie.searchnshare;

// SKELETON: to be written (issue 6).
public class PreviewImage$$ViewBinder<T extends PreviewImage> extends SSActivity$$ViewBinder<T> {
}
