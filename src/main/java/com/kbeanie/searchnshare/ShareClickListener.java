/*
 * Debounced click handler, created with its binder, that sends a click on the share action to
 * PhotoViewActivity.onActionShare; the base class filters rapid repeat clicks before doClick runs.
 */
package com.kbeanie.searchnshare;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareClickListener extends DebouncingOnClickListener {

  final PhotoViewActivity$$ViewBinder binder;
  final PhotoViewActivity activity;

  ShareClickListener(PhotoViewActivity$$ViewBinder binder,
      PhotoViewActivity target) {
    this.binder = binder;
    activity = target;
  }

  @Override
  public void doClick(View p0) {
    activity.onActionShare();
  }
}
