/*
 * ButterKnife binder for RecentSearchesActivity: it runs the base binder first so toolbar and
 * adView are bound, then finds the required recycler view and casts it into rvSearchList; unbind
 * reverses both, clearing the base fields and then this one.
 */
package com.kbeanie.searchnshare;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class RecentSearchesActivity$$ViewBinder<T extends RecentSearchesActivity> extends SSActivity$$ViewBinder<T> {

  @Override
  public void bind(Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rvSearchList, "field 'rvSearchList'");
    target.rvSearchList = finder.castView(view, R.id.rvSearchList, "field 'rvSearchList'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.rvSearchList = null;
  }
}
