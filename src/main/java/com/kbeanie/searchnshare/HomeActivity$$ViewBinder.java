package com.kbeanie.searchnshare;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class HomeActivity$$ViewBinder<T extends HomeActivity> extends SSActivity$$ViewBinder<T> {

  @Override
  public void bind(Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rvImages, "field 'rvImages'");
    target.rvImages = finder.castView(view, R.id.rvImages, "field 'rvImages'");

    target.emptyView = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");

    view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.rvImages = null;
    target.emptyView = null;
    target.etSearch = null;
  }
}
