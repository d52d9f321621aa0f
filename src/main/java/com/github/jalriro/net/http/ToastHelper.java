/*
 * Shows toasts asynchronously by wrapping each message in a ToastTask and posting it to the given
 * Handler through a HandlerExecutor; show returns at once and the hidden listener fires later.
 * ToastTask reads the context from here.
 */
package com.github.jalriro.net.http;

import android.content.Context;
import android.os.Handler;

import com.github.jalriro.tools.CallbackToast;

import java.util.concurrent.Executor;

public class ToastHelper {

    private final Executor executor;
    Context context;

    public ToastHelper(Handler handler,Context context) {
        executor = new HandlerExecutor(this,handler);
        this.context = context;
    }

    public void show(String message,CallbackToast.OnHiddenListener callback) {
        executor.execute(new ToastTask(this,message,callback));
    }
}
