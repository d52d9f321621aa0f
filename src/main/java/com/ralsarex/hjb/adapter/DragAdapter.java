/*
 * Feeds DragGrid one text cell per string and reorders that list while a drag runs. Callers mark
 * the dragged cell with setHidePosition and setHidden(true) and call setDragEnabled(false). While
 * the drag runs, exchange moves items and carries hidePosition along with the dragged item.
 * getView reads these three fields on every bind, so notifyDataSetChanged is what makes a change
 * show.
 */
package com.ralsarex.hjb.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

/**
 * {@link com.ralsarex.framework.view.DragGrid} 的适配器：每格一个文字。拖动中（dragEnabled 为 false）
 * 被拖的那一格（hidePosition）不显示，松手后 setDragEnabled(true) 恢复显示。
 */
public class DragAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The caller's list is kept, not copied, so exchange reorders the caller's list too.
     */
    private final List<String> items;
    private boolean dragEnabled = true;
    private boolean hidden;
    private int hidePosition = -1;

    public DragAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * 数据条数
     */
    public int getDataSize() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes after exchange moves it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FrameLayout cell = (FrameLayout) convertView;
        TextView text;
        if (cell == null) {
            // DragGrid casts every cell to ViewGroup.
            cell = new FrameLayout(context);
            text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                    context.getResources().getDisplayMetrics());
            text.setPadding(0, padding, 0, padding);
            cell.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
        } else {
            text = (TextView) cell.getChildAt(0);
        }
        // Move animations of the drag are kept (fillAfter) until the cell is bound again.
        cell.clearAnimation();
        text.setText(items.get(position));
        // All three conditions must hold to hide a cell, so setDragEnabled(true) alone makes every
        // cell visible again on the next bind.
        cell.setVisibility(hidden && !dragEnabled && position == hidePosition ? View.INVISIBLE : View.VISIBLE);
        return cell;
    }

    /**
     * 把 from 位置的一项移到 to 位置
     */
    public void exchange(int from, int to) {
        // Equal or out-of-range positions are ignored without a refresh.
        if (from == to || from < 0 || to < 0 || from >= items.size() || to >= items.size()) {
            return;
        }
        // This is a move, not a swap: for [A,B,C,D], exchange(0, 2) removes A to give [B,C,D],
        // then inserts it at 2 to give [B,C,A,D].
        items.add(to, items.remove(from));
        // The hidden cell follows the dragged item to its new position, so it stays hidden where
        // it lands.
        if (hidePosition == from) {
            hidePosition = to;
        }
        notifyDataSetChanged();
    }

    /**
     * false: 拖动进行中；true: 拖动结束，所有格子都显示
     */
    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setHidePosition(int hidePosition) {
        this.hidePosition = hidePosition;
    }
}
