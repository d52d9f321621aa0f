/*
 * Opens the transfer-in result page whenever the dialog it is attached to is dismissed, by any
 * means.
 */
package com.ralsarex.hjb.activity;

import android.content.DialogInterface;

class ZhuanRuDismissListener
  implements DialogInterface.OnDismissListener
{
  final ZhuanRuActivity activity;

  ZhuanRuDismissListener(ZhuanRuActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    this.activity.openResultPage();
  }
}
