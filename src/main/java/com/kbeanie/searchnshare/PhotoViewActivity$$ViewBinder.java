package com.kbeanie.searchnshare;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class PhotoViewActivity$$ViewBinder<T extends PhotoViewActivity> extends SSActivity$$ViewBinder<T> {

  @Override
  public void bind(Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.photoView, "field 'photoView'");
    target.photoView = finder.castView(view, R.id.photoView, "field 'photoView'");
    view = finder.findRequiredView(source, R.id.layoutActions, "field 'layoutActions'");
    target.layoutActions = view;
    view = finder.findRequiredView(source, R.id.btnShare, "method 'onActionShare'");
    view.setOnClickListener(new ShareClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btnWallpaper, "method 'setAsWallpaper'");
    view.setOnClickListener(new WallpaperClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.photoView = null;
    target.layoutActions = null;
  }
}
