package com.kbeanie.searchnshare;

// SKELETON: to be written (issue 4).
public class HomeActivity$$ViewBinder<T extends HomeActivity> extends SSActivity$$ViewBinder<T> {
}
