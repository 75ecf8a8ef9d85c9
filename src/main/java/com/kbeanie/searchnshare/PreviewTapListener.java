/*
 * Debounced click handler, created with its binder, that forwards a tap on the preview image to
 * PreviewImage.onTapImage; the base class filters rapid repeat clicks before doClick runs.
 */
package com.kbeanie.searchnshare;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PreviewTapListener extends DebouncingOnClickListener {

  final PreviewImage$$ViewBinder binder;
  final PreviewImage preview;

  PreviewTapListener(PreviewImage$$ViewBinder binder,
      PreviewImage target) {
    this.binder = binder;
    preview = target;
  }

  @Override
  public void doClick(View p0) {
    preview.onTapImage();
  }
}
