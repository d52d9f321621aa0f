/*
 * Connects the fields of MainActivity to views found by resource id: the action bar, the pager,
 * four tab check boxes and the tab indicator line. The clicks of all four check boxes go to the
 * activity's single onButton method. bind must run before those fields are used, and unbind clears
 * all seven references.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.hjb.R;

public class MainActivity$$ViewBinder<T extends com.ralsarex.finance.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.aab_top = finder.castView(finder.findRequiredView(source, R.id.aab_top, "field 'aab_top'"), R.id.aab_top, "field 'aab_top'");
    target.vp_content = finder.castView(finder.findRequiredView(source, R.id.vp_content, "field 'vp_content'"), R.id.vp_content, "field 'vp_content'");
    // Each tab box gets its own listener, but every listener calls onButton with the clicked view,
    // and onButton chooses the page by switching on that view's id.
    view = finder.findRequiredView(source, R.id.cb_choiceness, "field 'cb_choiceness' and method 'onButton'");
    target.cb_choiceness = finder.castView(view, R.id.cb_choiceness, "field 'cb_choiceness'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onButton(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cb_finance, "field 'cb_finance' and method 'onButton'");
    target.cb_finance = finder.castView(view, R.id.cb_finance, "field 'cb_finance'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onButton(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cb_possessions, "field 'cb_possessions' and method 'onButton'");
    target.cb_possessions = finder.castView(view, R.id.cb_possessions, "field 'cb_possessions'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onButton(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cb_more, "field 'cb_more' and method 'onButton'");
    target.cb_more = finder.castView(view, R.id.cb_more, "field 'cb_more'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onButton(p0);
        }
      });
    // The indicator line is bound as a field only and has no click handler.
    target.iv_tabline = finder.castView(finder.findRequiredView(source, R.id.iv_tabline, "field 'iv_tabline'"), R.id.iv_tabline, "field 'iv_tabline'");
  }

  /**
   * Only the field references are cleared; the click listeners remain on the views.
   */
  @Override public void unbind(T target) {
    target.aab_top = null;
    target.vp_content = null;
    target.cb_choiceness = null;
    target.cb_finance = null;
    target.cb_possessions = null;
    target.cb_more = null;
    target.iv_tabline = null;
  }
}
