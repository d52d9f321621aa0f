/*
 * Counts the activity's send button down once per second on its handler, starting from the
 * activity's countdown value, and re-enables the button with a new label when the count reaches
 * zero.
 */
package com.ralsarex.hjb.activity;

class BindCardCountdownRunnable implements Runnable
{
  final BindCardVerifyPhoneNumActivity activity;
  int remaining;

  BindCardCountdownRunnable(BindCardVerifyPhoneNumActivity activity)
  {
    this.activity = activity;
    this.remaining = this.activity.countdown;
  }

  @Override
  public void run()
  {
    // The value is shown before it is lowered. Starting from 3, the labels read 3 and then 2, and
    // on the third run the 1 is at once replaced by the reset label.
    this.activity.sendButton.setText("" + this.remaining--);
    if (this.remaining == 0) {
      this.activity.sendButton.setText("重新获取");
      this.activity.sendButton.setClickable(true);
      this.activity.sendButton.setEnabled(true);
      this.activity.handler.removeCallbacks(this);
    } else {
      this.activity.handler.postDelayed(this, 1000L);
    }
  }
}
