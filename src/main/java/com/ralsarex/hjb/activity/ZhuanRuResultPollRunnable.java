/*
 * A delayed task posted by the result query handler; when it runs, it calls the activity's
 * onTransferSuccess.
 */
package com.ralsarex.hjb.activity;

class ZhuanRuResultPollRunnable
  implements Runnable
{
  final ZhuanRuResultQueryHandler handler;

  ZhuanRuResultPollRunnable(ZhuanRuResultQueryHandler handler)
  {
    this.handler = handler;
  }

  @Override
  public void run() {
    this.handler.activity.onTransferSuccess();
  }
}
