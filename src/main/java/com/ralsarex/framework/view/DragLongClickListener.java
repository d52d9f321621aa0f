/*
 * On a long press, turns the pressed cell into a floating image for DragGrid to move. It records
 * the start position, the cell size and the finger's offset inside the cell on the grid, then
 * hides the cell and flags its position in the DragAdapter.
 */
package com.ralsarex.framework.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.ralsarex.hjb.adapter.DragAdapter;

/**
 * 长按一格开始拖动：按下时的触点（DragGrid 每次按下都新建本监听）决定浮动图像的位置。
 */
class DragLongClickListener implements AdapterView.OnItemLongClickListener {
    final DragGrid grid;
    final MotionEvent event;

    DragLongClickListener(DragGrid grid, MotionEvent event) {
        this.grid = grid;
        // The grid recycles its event after dispatch, so the touch point is kept in a copy.
        this.event = MotionEvent.obtain(event);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning false leaves the long press unconsumed when the press is not on a cell.
        if (position == AdapterView.INVALID_POSITION) {
            return false;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        grid.startPosition = position;
        grid.dragPosition = position;
        grid.dropPosition = position;
        grid.itemWidth = view.getWidth();
        grid.itemHeight = view.getHeight();
        // Finger position inside the cell, e.g. x 130 on a cell whose left is 100 gives 30.
        grid.touchOffsetX = x - view.getLeft();
        grid.touchOffsetY = y - view.getTop();
        grid.isMoving = false;

        // createBitmap rejects a zero width or height, so each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        if (grid.vibrator != null) {
            grid.vibrator.vibrate(50);
        }
        grid.startDragFromBitmap(bitmap, (int) event.getRawX(), (int) event.getRawY());
        view.setVisibility(View.INVISIBLE);

        // The grid's adapter must be a DragAdapter, or this cast throws.
        DragAdapter adapter = (DragAdapter) grid.getAdapter();
        adapter.setHidePosition(position);
        adapter.setHidden(true);
        grid.disableAdapterDrag();
        grid.requestDisallowInterceptTouchEvent(true);
        return true;
    }
}
