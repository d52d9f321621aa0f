/*
 * Counts down on VerifyCodeDialog's send button once a second through the dialog's handler, and
 * re-enables the button when the count reaches zero.
 */
package com.ralsarex.hjb.widget;

class CountdownTask implements Runnable {

    final VerifyCodeDialog self;

    int remaining;

    CountdownTask(VerifyCodeDialog self) {
        this.self = self;
        remaining = self.countdown;
    }

    @Override
    public void run() {
        self.sendButton.setText(remaining-- + "后重发");
        // Starting from 60, the labels 60 down to 2 each stay for a second; the tick that
        // decrements to 0 overwrites its label at once and stops reposting.
        if (remaining == 0) {
            self.sendButton.setText("重新获取");
            self.sendButton.setClickable(true);
            self.sendButton.setEnabled(true);
            self.handler.removeCallbacks(this);
        } else {
            self.handler.postDelayed(this, 1000L);
        }
    }
}
