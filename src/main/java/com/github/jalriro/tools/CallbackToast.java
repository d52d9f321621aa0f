/*
 * Shows a toast with a custom layout and, when a hidden listener is set, calls it with the message
 * text after a fixed delay. The delay is chosen from the duration passed to makeText: 3500 ms for
 * LENGTH_LONG, and 2000 ms for any other value. The delay is timed from the call to show, not from
 * when the toast actually appears, so a toast waiting behind others may still be on screen when
 * the listener fires.
 */
package com.github.jalriro.tools;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.github.jalriro.ResourceIds;

/**
 * A toast that tells its listener when it has hidden again.
 */
public class CallbackToast {
    private static final long LONG_DELAY_MS = 3500;
    private static final long SHORT_DELAY_MS = 2000;

    public interface OnHiddenListener {
        void onHidden(String msg);
    }

    private final Toast toast;
    private final String text;
    private final int duration;
    private OnHiddenListener onHiddenListener;

    /**
     * The constructor is private; instances come only from makeText.
     */
    private CallbackToast(Toast toast, String text, int duration) {
        this.toast = toast;
        this.text = text;
        this.duration = duration;
    }

    public static CallbackToast makeText(Context context, String text, int duration) {
        Toast toast = new Toast(context);
        // The view is inflated without a parent because the Toast itself hosts it.
        View view = LayoutInflater.from(context).inflate(ResourceIds.LayoutIds.toast, null);
        view.setBackgroundResource(ResourceIds.DrawableIds.toast_frame);
        ((TextView) view.findViewById(ResourceIds.ViewIds.tv_message)).setText(text);
        toast.setView(view);
        toast.setDuration(duration);
        return new CallbackToast(toast, text, duration);
    }

    public void setOnHiddenListener(OnHiddenListener onHiddenListener) {
        this.onHiddenListener = onHiddenListener;
    }

    /**
     * The listener is called once the toast's duration has passed.
     */
    public void show() {
        toast.show();
        // The listener is read once here; setting another listener after show does not change the
        // pending call.
        final OnHiddenListener listener = onHiddenListener;
        if (listener != null) {
            // For example, LENGTH_SHORT, or any value other than LENGTH_LONG, gives a delay of
            // 2000 ms.
            long delay = duration == Toast.LENGTH_LONG ? LONG_DELAY_MS : SHORT_DELAY_MS;
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onHidden(text);
                }
            }, delay);
        }
    }
}
