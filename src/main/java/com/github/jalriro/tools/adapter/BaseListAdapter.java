/*
 * Base for list adapters that keep their rows in a List. The framework calls getCount, getItem and
 * getView. getView reuses or inflates a row through ViewHolder, then lets the subclass fill it in
 * bindView. setData swaps the list and tells the attached list to redraw.
 */
package com.github.jalriro.tools.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a List of items; each row is inflated from one layout and filled by
 * {@link #bindView(ViewHolder, int)}.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> data;
    protected ListView listView;
    private final int layoutId;

    public BaseListAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        // A null list becomes an empty list, so getCount returns 0 instead of throwing.
        this.data = data != null ? data : new ArrayList<T>();
    }

    public void setData(List<T> data) {
        this.data = data != null ? data : new ArrayList<T>();
        // Without this call the list keeps showing rows from the old data.
        notifyDataSetChanged();
    }

    public void setItems(List<T> items) {
        setData(items);
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0..size-1.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index, so an item's id changes when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView's holder when it has one, so no new row is inflated.
        ViewHolder holder = ViewHolder.get(context, convertView, parent, layoutId);
        bindView(holder, position);
        return holder.getConvertView();
    }

    protected abstract void bindView(ViewHolder holder, int position);
}
