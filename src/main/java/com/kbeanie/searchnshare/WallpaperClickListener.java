/*
 * Debounced click handler, created with its binder, that calls PhotoViewActivity.setAsWallpaper
 * when the wallpaper action is clicked; the base class drops rapid repeat clicks before doClick
 * runs.
 */
package com.kbeanie.searchnshare;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WallpaperClickListener extends DebouncingOnClickListener {

  final PhotoViewActivity$$ViewBinder binder;
  final PhotoViewActivity activity;

  WallpaperClickListener(PhotoViewActivity$$ViewBinder binder,
      PhotoViewActivity target) {
    this.binder = binder;
    activity = target;
  }

  @Override
  public void doClick(View p0) {
    activity.setAsWallpaper();
  }
}
