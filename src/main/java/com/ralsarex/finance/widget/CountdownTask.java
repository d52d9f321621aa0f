/*
 * Runs one second of a CustomDigitalClock countdown. Each run reads the clock's endTime in epoch
 * seconds and shows the remaining time, or 00:00:00, on the clock. It calls the clock's listener,
 * then posts the clock's ticker on the clock's handler for the next whole uptime second. Nothing
 * runs once the clock's isDetached flag is set.
 */
package com.ralsarex.finance.widget;

import android.os.SystemClock;

class CountdownTask implements Runnable {
    final CustomDigitalClock clock;

    CountdownTask(CustomDigitalClock clock) {
        this.clock=clock;
    }

    @Override
    public void run() {
        if (!clock.isDetached) {
            long curTime = System.currentTimeMillis();
            // Exact equality means onTick fires only if a run falls within the single second 300
            // seconds before endTime.
            if (((curTime / 1000) == (clock.endTime - 300))) {//距离结束还有5分钟回调
                clock.clockListener.onTick();
            }
            long remainingSeconds = clock.endTime - (curTime / 1000);   //剩余秒数
            // Zero only during the end second itself.
            if (remainingSeconds == 0) {//剩余秒数为0时，停止计时器
                clock.setText("00:00:00");
                clock.onDetachedFromWindow();
                clock.clockListener.onFinish();
            } else if (remainingSeconds < 0) {
                clock.setText("00:00:00");
            } else {
                clock.setText(CustomDigitalClock.formatDuration(remainingSeconds));
            }
            clock.invalidate();

            long now = SystemClock.uptimeMillis();
            // Rounds up to the next multiple of 1000 ms: now 12345 gives 12345 + 655 = 13000, and
            // now 13000 gives 14000, so the delay is never zero.
            long next = now + (1000 - now % 1000);
            clock.handler.postAtTime(clock.ticker, next);
        }
    }
}
