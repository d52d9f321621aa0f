/*
 * Drives a countdown on HjbInputInfoActivity's codeButton by reposting itself every 1000 ms on the
 * activity's handler until remaining reaches zero.
 */
package com.ralsarex.hjb.activity;

class CountdownRunnable implements Runnable {

    @Override
    public void run() {
        // Shows the value before the decrement, so a fresh run shows 60 first and 1 last.
        activity.codeButton.setText((new StringBuilder()).append(remaining--).toString());
        if (remaining == 0) {
            // At zero the button gets a fixed label and becomes clickable and enabled again.
            activity.codeButton.setText("\u91CD\u65B0\u83B7\u53D6");
            activity.codeButton.setClickable(true);
            activity.codeButton.setEnabled(true);
            activity.handler.removeCallbacks(this);
        } else {
            activity.handler.postDelayed(this, 1000L);
        }
    }

    final HjbInputInfoActivity activity;

    int remaining;

    CountdownRunnable(HjbInputInfoActivity hjbinputinfoactivity) {
        activity = hjbinputinfoactivity;
        remaining = 60;
    }
}
