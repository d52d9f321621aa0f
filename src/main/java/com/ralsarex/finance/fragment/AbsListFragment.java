/*
 * Base fragment for a pull-to-refresh XListView backed by an adapter that subclasses supply. The
 * adapter is created and observed in onCreate, wired to the list once the activity exists, and no
 * longer observed after onDestroy. In between, every data change shows or hides the empty
 * container and reports emptiness through onNoData. The pull flags and the empty view must be set
 * before onActivityCreated, because they are read only there.
 */
package com.ralsarex.finance.fragment;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.github.jalriro.tools.adapter.BaseListAdapter;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.pub.ui.activity.VehicleFragment;
import com.ralsarex.hjb.pub.widget.xlistview.XListView;

/**
 * 包含{@link XListView}的抽象fragment
 */

public abstract  class AbsListFragment<A extends BaseListAdapter> extends VehicleFragment implements  AdapterView.OnItemClickListener, XListView.XListViewListener {

    /**
     * Filled by AbsListFragment$$ViewBinder; null before binding and after unbinding.
     */
    @Bind(R.id.lv_list)
    XListView lv_list;
    @Bind(R.id.fl_empty)
    FrameLayout fl_empty;
    /**
     * Lives from onCreate to onDestroy, longer than the views, so it outlasts any recreation of
     * the views.
     */
    A adapter;

    private View emptyView;
    private boolean pullRefreshEnabled;
    private boolean pullLoadEnabled;
    boolean autoLoadEnabled;

    /**
     * Only onChanged is handled; an invalidation leaves the empty container as it was.
     */
    private DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Changes can arrive while no views are bound; skipping them then avoids a null
            // dereference, and onNoData is not called in that case.
            if (fl_empty == null) return;
            // Example: an adapter going from 3 items to 0 shows fl_empty and calls onNoData; going
            // back to 1 item hides fl_empty again.
            if (adapter.isEmpty()) {
                fl_empty.setVisibility(View.VISIBLE);
                onNoData();
            } else {
                fl_empty.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createAdapter must not return null, because the next line registers the observer on the
        // result at once.
        adapter = createAdapter(getActivity());
        adapter.registerDataSetObserver(dataSetObserver);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (emptyView != null) {
            // A view can have only one parent, so the empty view is detached from any earlier
            // parent before it is added again, for example when the fragment's views are rebuilt.
            if (emptyView.getParent() instanceof ViewGroup) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            fl_empty.addView(emptyView);
        }
        lv_list.setHeaderStyle(1);
        // The flags are copied into the list here; changing them afterwards does not reach the
        // list.
        lv_list.setPullRefreshEnable(pullRefreshEnabled);
        lv_list.setPullLoadEnable(pullLoadEnabled);
        lv_list.setAdapter(adapter);
        lv_list.setXListViewListener(this);
        lv_list.setOnItemClickListener(this);
        // Gives the adapter the list it is shown in.
        adapter.setListView(lv_list);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lc_fragment_list, container, false);
    }

    public A getAdapter() {
        return adapter;
    }

    public void setEmptyView(View view) {
        this.emptyView = view;
    }

    public void setAutoLoadEnabled(boolean enabled) {
        this.autoLoadEnabled = enabled;
    }

    protected void setPullRefreshEnabled(boolean enabled) {
        this.pullRefreshEnabled = enabled;
    }

    protected void setPullLoadEnabled(boolean enabled) {
        this.pullLoadEnabled = enabled;
    }

    /**
     * The default handlers do nothing; subclasses override the ones they need.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Called each time the adapter changes to empty while the views are bound.
     */
    public void onNoData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the adapter stops calling back into a destroyed
        // fragment.
        adapter.unregisterDataSetObserver(dataSetObserver);
    }


    /**
     * Called once per fragment instance, from onCreate, before any view exists.
     */
    @NonNull
    protected abstract A createAdapter(Context context);
}
