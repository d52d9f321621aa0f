/*
 * After the clear-all request succeeds, empties the message center's list, redraws the adapter and
 * shows the empty view. Errors are left to the base RequestCallback, so the list stays as it is.
 */
package com.ralsarex.finance.activity;

import com.github.jalriro.net.http.RequestCallback;

class ClearAllCallback extends RequestCallback<String> {

    final ClearAllConfirmListener parent;

    ClearAllCallback(ClearAllConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(String s) {
        this.parent.activity.messages.clear();
        this.parent.activity.adapter.notifyDataSetChanged();
        this.parent.activity.showEmptyView();
    }
}
