/*
 * ButterKnife binder that fills and clears AbsListFragment's list view and its empty-state
 * container, the two views that the fragment's observer and setup code depend on.
 */
package com.ralsarex.finance.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.ralsarex.hjb.R;
import com.ralsarex.hjb.pub.widget.xlistview.XListView;

public class AbsListFragment$$ViewBinder<T extends AbsListFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lv_list'");
    target.lv_list = finder.<XListView>castView(view, R.id.lv_list, "field 'lv_list'");
    // A missing fl_empty makes binding fail here, rather than later inside the data observer.
    view = finder.findRequiredView(source, R.id.fl_empty, "field 'fl_empty'");
    target.fl_empty = finder.<FrameLayout>castView(view, R.id.fl_empty, "field 'fl_empty'");
    }

    @Override public void unbind(T target) {
    // After this, the observer sees fl_empty as null and stops toggling its visibility.
    target.lv_list = null;
    target.fl_empty = null;
    }
}
