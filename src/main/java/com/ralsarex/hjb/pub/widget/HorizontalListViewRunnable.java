/*
 * Asks the held HorizontalListView for a new layout when run, so that a relayout can be posted.
 */
package com.ralsarex.hjb.pub.widget;

class HorizontalListViewRunnable implements Runnable {
    final HorizontalListView listView;

    HorizontalListViewRunnable(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        listView.requestLayout();
    }
}
