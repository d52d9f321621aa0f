/*
 * Passes the popup window's dismissal on to the ItemPopup's callback, if one is set when the
 * window closes.
 */
package com.ralsarex.hjb.pub.widget;

import android.widget.PopupWindow;

class ItemPopupDismissListener<T> implements PopupWindow.OnDismissListener {
    final ItemPopup<T> popup;

    ItemPopupDismissListener(ItemPopup<T> popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        if (popup.callback != null) {
            popup.callback.onDismissed();
        }
    }
}
