/*
 * ButterKnife binder for the views every SSActivity layout must contain: findRequiredView looks up
 * the toolbar and the ad view by id and casts them into their fields, with the field name given
 * for the lookup error; unbind sets both back to null.
 */
package com.kbeanie.searchnshare;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SSActivity$$ViewBinder<T extends SSActivity> implements ViewBinder<T> {

  @Override
  public void bind(Finder finder, T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");

    view = finder.findRequiredView(source, R.id.adView, "field 'adView'");
    target.adView = finder.castView(view, R.id.adView, "field 'adView'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.adView = null;
  }
}
