/*
 * TextView that counts down to endTime, given in epoch seconds. It shows the remaining time as
 * HH:mm:ss, with a day prefix when at least a day is left. On attach it creates a Handler and a
 * ticker. Each tick updates the text, calls the listener's onTick, and reposts itself at the next
 * whole second. Once no time remains, the ticker calls onFinish and disables the view. The first
 * tick runs during attach, so setEndTime and setClockListener must be called before attaching;
 * with endTime still 0, the clock finishes at once.
 */
package com.ralsarex.finance.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Calendar;

/**
 * 数字倒转计时器
 */
public class CustomDigitalClock extends TextView {

    private static final String FORMAT_24H = "k:mm";
    private static final String FORMAT_12H = "h:mm aa";

    Calendar calendar;
    Runnable ticker;
    Handler handler;

    /**
     * Deadline in seconds since the epoch, compared with currentTimeMillis() / 1000; it stays 0
     * until setEndTime.
     */
    long endTime;

    ClockListener clockListener;

    private String timeFormat;

    /**
     * Set on detach so a finishing tick does not disable a view that has left its window.
     */
    boolean isDetached = false;

    public interface ClockListener {
        void onTick();

        void onFinish();
    }

    public CustomDigitalClock(Context context) {
        super(context);
        initCalendar(context);
    }

    public CustomDigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCalendar(context);
    }

    private void initCalendar(Context context) {
        if (calendar == null)
            calendar = Calendar.getInstance();
    }

    @Override
    protected void onAttachedToWindow() {
        isDetached = false;
        super.onAttachedToWindow();

        // The Handler is tied to the attaching thread's looper, so ticks run on the UI thread and
        // may call setText.
        handler = new Handler();

        ticker = new Runnable() {
            public void run() {
                // Clears any queued copy, so at most one tick stays pending, even when run() is
                // called directly on attach.
                handler.removeCallbacks(ticker);

                long now = System.currentTimeMillis() / 1000;
                // The full remaining time is kept. Example: 90061s left → "1天01:01:01".
                long wait = endTime - now;

                // Negative remainders are clamped, so a past deadline shows 00:00:00.
                setText(formatDuration(Math.max(wait, 0)));
                if (clockListener != null)
                    clockListener.onTick();

                if (wait > 0) {
                    // The delay lands the next tick on the next whole second; at millisecond 1234
                    // it waits 766 ms.
                    handler.postDelayed(ticker, 1000 - System.currentTimeMillis() % 1000);
                } else {
                    if (clockListener != null)
                        clockListener.onFinish();
                    if (!isDetached)
                        setEnabled(false);
                }
            }
        };

        // The first tick runs synchronously, so the text is already set before the first draw.
        ticker.run();
    }


    public static String formatDuration(long wait) {
        // 天,时,分,秒
        StringBuffer sb = new StringBuffer();
        // Example: 3725 s gives 0 days, 1 hour, 2 minutes and 5 seconds, which formats as
        // "01:02:05".
        long days = wait / 86400;
        long hours = (wait % 86400) / (3600);
        long minutes = (wait % 86400) % (3600) / 60;
        long seconds = (wait % 86400) % (3600) % 60;

        String strDays = String.valueOf(days);
        String strHours = String.valueOf(hours);
        String strMinutes = String.valueOf(minutes);
        String strSeconds = String.valueOf(seconds);

        strHours = padTwoDigits(strHours);
        strMinutes = padTwoDigits(strMinutes);
        strSeconds = padTwoDigits(strSeconds);

        // The day count is never padded and appears only when at least 86400 seconds remain.
        if (strDays.equals("0")) {
            sb.append(strHours).append(":").append(strMinutes).append(":")
                    .append(strSeconds);
        } else {
            sb.append(strDays).append("天").append(strHours).append(":")
                    .append(strMinutes).append(":").append(strSeconds);
        }
        return sb.toString();
    }

    /**
     * Pads a single digit with a leading zero and returns longer strings unchanged. The hours,
     * minutes and seconds passed in never exceed two digits.
     */
    private static String padTwoDigits(String strMinutes) {
        switch (strMinutes.length()) {
            case 1:
                strMinutes = "0" + strMinutes;
                break;
            default:
                break;
        }
        return strMinutes;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregister all event.
        handler.removeCallbacks(ticker);
        isDetached = true;

    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setClockListener(ClockListener clockListener) {
        this.clockListener = clockListener;
    }

}
