/*
 * Closes the given dialog when its view is clicked; MoreFragment.showCallDialog attaches it to the
 * cancel text of the call dialog.
 */
package com.ralsarex.finance.fragment;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
  final MoreFragment fragment;
  final Dialog dialog;

  DialogDismissListener(MoreFragment fragment, Dialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override public void onClick(View p0) {
             dialog.dismiss();
           }
}
