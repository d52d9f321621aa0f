/*
 * Handles a row click in SelectPopup's list: it reports the position and the matching entry of
 * items, then closes the popup if it is still showing.
 */
package com.ralsarex.hjb.widget;

import android.view.View;
import android.widget.AdapterView;

class PopupItemClickListener implements AdapterView.OnItemClickListener {

    final SelectPopup self;

    PopupItemClickListener(SelectPopup self) {
        this.self = self;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (self.listener != null) {
            // Assumes items is indexed the same way as the rows in the list.
            self.listener.onItemSelected(position, self.items.get(position));
        }
        if (self.popupWindow.isShowing()) {
            self.popupWindow.dismiss();
        }
    }
}
