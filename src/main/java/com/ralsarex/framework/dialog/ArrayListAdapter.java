/*
 * Backs a list widget with an ArrayList that subclasses render through getView, along with a
 * selected position and an optional list view reference. Callers supply data with setItems,
 * setItemsArray or setSortedItems, and each of these ends in setItems and so in
 * notifyDataSetChanged. setSelectedPosition and removeItem also notify, so the attached view
 * redraws after each change. A null list reads as empty.
 */
package com.ralsarex.framework.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 带ArrayList的Adapter
 *
 */
public abstract class ArrayListAdapter<T> extends BaseAdapter
    {
        /**
         * 保存数据
         */
        protected ArrayList<T> items;

        /**
         * Guards only the removal in removeItem; every other read or write of items takes no lock.
         */
        private final Object lock = new Object();
        /**
         * Stays -1, meaning no selection, until setSelectedPosition is called; the adapter only
         * stores it for getView implementations to read.
         */
        protected int selectedPosition = -1;
        protected Activity activity;

        protected AbsListView listView;

        public ArrayListAdapter( Activity activity )
        {
            this.activity = activity;
        }

        public ArrayListAdapter( Activity activity, ListView listView)
        {
            this.activity = activity;
            this.listView = listView;
        }

        public int getCount()
        {
            // A null list counts as zero rows, so the adapter can be attached before any data is
            // set.
            return items != null ? items.size() : 0;
        }

        public T getItem( int position )
        {
            return items == null ? null : items.get( position );
        }

        public long getItemId( int position )
        {
            // The id is the position itself, so an item's id changes when an earlier item is
            // removed.
            return position;
        }

        public void setItems( ArrayList<T> items )
        {
            // Keeps the caller's list object itself, so later edits to that list appear only after
            // another notify.
            this.items = items;
            notifyDataSetChanged();
        }

        public ArrayList<T> getItems()
        {
            return items;
        }

        public void setItemsArray( T[] items )
        {
            ArrayList<T> list = new ArrayList<T>( items.length );
            for (T i: items) {
                list.add(i);
            }
            setItems(list);
        }

        public void setSortedItems( ArrayList<T> items, Comparator<? super T> comparator )
        {
            // Collections.sort reorders the caller's list in place before it becomes the adapter's
            // data.
            Collections.sort(items, comparator);
            setItems(items);
        }

        /**
         * 获取Adapter适配的listview对象
         */
        public AbsListView getListView()
        {
            return listView;
        }

        public void setListView( AbsListView listView )
        {
            this.listView = listView; 
        }

        public void setSelectedPosition( int pos )
        {
            selectedPosition = pos;
            notifyDataSetChanged();
        }

        public int getSelectedPosition()
        {
            return selectedPosition;
        }

        public void removeItem(T item) {
            synchronized (lock) {
                items.remove(item);
            }
            // Notifies after the lock has been released.
            notifyDataSetChanged();
        }

        public void showToast(String msg) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }

        @Override
        public abstract View getView(int position, View convertView, ViewGroup parent);
    }
