/*
 * Tells ToastWorker that a toast was hidden: it records the message and hide time used for
 * duplicate suppression and clears busy, which ends the worker's wait loop.
 */
package com.github.jalriro.net.http;

import android.os.SystemClock;

import com.github.jalriro.tools.CallbackToast;

class ToastCallback implements CallbackToast.OnHiddenListener {
    final ToastWorker worker;
    ToastCallback(ToastWorker worker){
        this.worker = worker;
    }

    @Override
    public void onHidden(String msg) {
        worker.lastMessage = msg;
        worker.busy = false;
        worker.lastShownTime = SystemClock.elapsedRealtime();
    }
}
