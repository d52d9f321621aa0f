/*
 * Click handler for one ProtocolDialog item. It closes the dialog, then starts MessageWebActivity
 * from the dialog's context, with the item's title and url as intent extras.
 */
package com.ralsarex.finance.widget;

import android.content.Intent;
import android.view.View;

import com.ralsarex.hjb.activity.MessageWebActivity;

class ProtocolItemClickListener implements View.OnClickListener {
    final ProtocolDialog dialog;
    final ProtocolDialog.ProtocolItem item;

    ProtocolItemClickListener(ProtocolDialog dialog, ProtocolDialog.ProtocolItem item) {
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(dialog.getContext(), MessageWebActivity.class);
        // The showHtmlTitle extra is added only when true, so otherwise the activity finds it
        // absent rather than false.
        if (item.isShowHtmlTitle()) {
            intent.putExtra("showHtmlTitle", true);
        }
        intent.putExtra("title", item.getTitle());
        intent.putExtra("url", item.getUrl());
        dialog.getContext().startActivity(intent);
    }
}
