/*
 * Supplies one full-size ImageView per URL to a paging view, loading each picture through
 * ImageLoader and passing taps to an optional listener along with the page position. setItems
 * swaps the list and refreshes. The listener can be set or changed at any time, because each click
 * reads the field when it happens.
 */
package com.ralsarex.hjb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralsarex.hjb.pub.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pictures for a ViewFlow, one full-size image per page; a tap reports the page position.
 */
public class PhotoAdapter extends BaseAdapter {

    public interface OnImageClickListener {
        void onImageClick(int position);
    }

    private final Context context;
    /**
     * Starts empty, so getCount is 0 until setItems is called.
     */
    private List<String> items = new ArrayList<String>();
    private OnImageClickListener listener;

    public PhotoAdapter(Context context) {
        this.context = context;
    }

    /**
     * The passed list itself is kept, not copied.
     */
    public void setItems(ArrayList<String> urls) {
        items = urls;
        notifyDataSetChanged();
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        // A recycled ImageView already has its layout and scale type, so only a new one needs them
        // set.
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        ImageLoader.getInstance().displayImage(items.get(position), imageView);
        // Set on every bind so that a recycled view reports its current position, not the one it
        // was created for.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onImageClick(position);
                }
            }
        });
        return imageView;
    }
}
