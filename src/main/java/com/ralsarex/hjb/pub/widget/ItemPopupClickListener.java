/*
 * Handles a tap on one popup row. It reports the item at the stored position to the popup's
 * callback and then dismisses the window, so onItemClicked runs before the dismissal callback.
 */
package com.ralsarex.hjb.pub.widget;

import android.view.View;

class ItemPopupClickListener<T> implements View.OnClickListener {
    final int position;
    final ItemPopup<T>.ItemPopupAdapter adapter;

    ItemPopupClickListener(ItemPopup<T>.ItemPopupAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onClick(View v) {
        if (adapter.getOuter().callback != null) {
            adapter.getOuter().callback.onItemClicked((T) adapter.getItem(position));
        }
        if (adapter.getOuter().popupWindow.isShowing()) {
            adapter.getOuter().popupWindow.dismiss();
        }
    }
}
