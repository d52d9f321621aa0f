/*
 * Runnable posted to the toast Handler that builds a long-duration CallbackToast from the helper's
 * context, attaches the hidden listener and shows it; that listener is what lets ToastWorker move
 * on to the next message.
 */
package com.github.jalriro.net.http;

import android.widget.Toast;

import com.github.jalriro.tools.CallbackToast;

class ToastTask implements Runnable {
    final ToastHelper helper;
    final String message;
    final CallbackToast.OnHiddenListener callback;

    ToastTask(ToastHelper helper,String message,CallbackToast.OnHiddenListener callback) {
        this.helper = helper;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public void run() {
        CallbackToast toast = CallbackToast.makeText(helper.context,message,Toast.LENGTH_LONG);
        toast.setOnHiddenListener(callback);
        toast.show();
    }
}
