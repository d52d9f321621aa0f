/*
 * Passes the popup window's dismiss event on to SelectPopup's listener, and does nothing when that
 * listener is null.
 */
package com.ralsarex.hjb.widget;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    final SelectPopup self;

    PopupDismissListener(SelectPopup self) {
        this.self = self;
    }

    @Override
    public void onDismiss() {
        if (self.listener != null) {
            self.listener.onDismiss();
        }
    }
}
