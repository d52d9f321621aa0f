package com.ralsarex.finance.widget.salvage;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * PagerAdapter that builds pages like a list adapter: pages removed from the pager are kept per
 * view type and handed back to {@link #getView} as convertView.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    private final SparseArray<List<View>> scrapViews = new SparseArray<List<View>>();

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int viewType = getItemViewType(position);
        View convertView = null;
        List<View> scrap = scrapViews.get(viewType);
        if (scrap != null && !scrap.isEmpty()) {
            convertView = scrap.remove(scrap.size() - 1);
        }
        View view = getView(position, convertView, container);
        container.addView(view);
        return new Page(view, viewType);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Page page = (Page) object;
        container.removeView(page.view);
        List<View> scrap = scrapViews.get(page.viewType);
        if (scrap == null) {
            scrap = new ArrayList<View>();
            scrapViews.put(page.viewType, scrap);
        }
        scrap.add(page.view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((Page) object).view;
    }

    /**
     * Like a list adapter, notifyDataSetChanged rebinds every page (through the recycled views).
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Pages are only reused for pages of the same type; one type by default.
     */
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Same contract as {@link android.widget.Adapter#getView}: reuse convertView when not null.
     */
    public abstract View getView(int position, View convertView, ViewGroup container);

    private static final class Page {
        final View view;
        final int viewType;

        Page(View view, int viewType) {
            this.view = view;
            this.viewType = viewType;
        }
    }
}
