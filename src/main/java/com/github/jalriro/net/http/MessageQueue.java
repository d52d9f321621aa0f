/*
 * Owns the shared message queue and the ToastWorker thread that drains it into toasts shown
 * through a main-looper Handler. Being a PriorityBlockingQueue of strings, it hands messages out
 * in natural string order rather than insertion order.
 */
package com.github.jalriro.net.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.PriorityBlockingQueue;

/**
 * 消息队列，用于依次弹出Toast，另外弹出请求出错的信息
 */
public class MessageQueue {

    private final PriorityBlockingQueue<String> queue = new PriorityBlockingQueue<String>();
    private ToastWorker worker;
    private Context context;

    public MessageQueue(Context context){
        this.context = context;
    }

    public void start() {
        // Stopping first keeps a restart from leaving two workers on one queue; queued messages
        // stay for the new worker.
        stop();
        ToastHelper toastHelper = new ToastHelper(new Handler(Looper.getMainLooper()),context);
        worker = new ToastWorker(queue,toastHelper);
        worker.start();
    }

    public void enqueue(String item) {
        this.queue.add(item);
    }

    public void stop() {
        if(worker!=null) {
            worker.quit();
        }
    }
}
