/*
 * ButterKnife binder for PwdScreenLockManageActivity's four @Bind fields. bind finds each view by
 * id in the source and casts it into its field; unbind clears the fields again.
 */
package com.ralsarex.screenlock;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.hjb.R;

public class PwdScreenLockManageActivity$$ViewBinder<T extends com.ralsarex.screenlock.PwdScreenLockManageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from the inflated layout, so the content view
   * must be set before binding. The quoted field text is the description used in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myswitchbtn_screenlock, "field 'myswitchbtn_screenlock'");
    target.myswitchbtn_screenlock = finder.castView(view, R.id.myswitchbtn_screenlock, "field 'myswitchbtn_screenlock'");
    view = finder.findRequiredView(source, R.id.myswitchbtn_screenlock_mark, "field 'myswitchbtn_screenlock_mark'");
    target.myswitchbtn_screenlock_mark = finder.castView(view, R.id.myswitchbtn_screenlock_mark, "field 'myswitchbtn_screenlock_mark'");
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'll_layout'");
    target.ll_layout = finder.castView(view, R.id.ll_layout, "field 'll_layout'");
    view = finder.findRequiredView(source, R.id.rl_screenlock_change, "field 'rl_screenlock_change'");
    target.rl_screenlock_change = finder.castView(view, R.id.rl_screenlock_change, "field 'rl_screenlock_change'");
  }

  /**
   * After this, the activity's view fields are null and must not be used.
   */
  @Override public void unbind(T target) {
    target.myswitchbtn_screenlock = null;
    target.myswitchbtn_screenlock_mark = null;
    target.ll_layout = null;
    target.rl_screenlock_change = null;
  }
}
