/*
 * Executor that posts every command to the held Handler, so commands run in posting order on that
 * handler's looper thread.
 */
package com.github.jalriro.net.http;

import android.os.Handler;

import java.util.concurrent.Executor;

class HandlerExecutor implements Executor {
    final ToastHelper helper;
    final Handler handler;
    HandlerExecutor(ToastHelper helper,Handler handler) {
        this.helper = helper;
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
