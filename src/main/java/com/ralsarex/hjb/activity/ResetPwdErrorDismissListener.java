/*
 * Finishes ResetPwdActivity, reached through the check handler's activity field, when the button
 * of the error layout is tapped.
 */
package com.ralsarex.hjb.activity;

import android.view.View;

class ResetPwdErrorDismissListener
  implements View.OnClickListener
{
  final ResetPwdCheckResponseHandler handler;

  ResetPwdErrorDismissListener(ResetPwdCheckResponseHandler handler)
  {
    this.handler = handler;
  }

  @Override
  public void onClick(View arg0)
  {
    this.handler.activity.finish();
  }
}
