package com.kbeanie.searchnshare;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class PreviewImage$$ViewBinder<T extends PreviewImage> extends SSActivity$$ViewBinder<T> {

  @Override
  public void bind(Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage' and method 'onTapImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view.setOnClickListener(new PreviewTapListener(this, target));
    view = finder.findRequiredView(source, R.id.btnShare, "method 'loadImage'");
    view.setOnClickListener(new PreviewShareListener(target));
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.ivImage = null;
  }
}
