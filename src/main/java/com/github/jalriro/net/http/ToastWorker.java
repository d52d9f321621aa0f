/*
 * Background thread that shows queued messages one at a time: after the first take it loops
 * through show, a 100 ms poll on busy until ToastCallback clears it, and the next take. quit sets
 * stopped and interrupts, which ends a wait in take or sleep.
 */
package com.github.jalriro.net.http;

import android.os.Process;
import android.os.SystemClock;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;

public class ToastWorker extends Thread {
    private final BlockingQueue<String> queue;
    private ToastHelper toastHelper;
    private volatile boolean stopped = false;

    /**
     * Set here before each show and cleared by ToastCallback on another thread, hence volatile.
     */
    volatile boolean busy;
    volatile long lastShownTime;
    volatile String lastMessage;

    public ToastWorker(PriorityBlockingQueue<String> queue,ToastHelper toastHelper) {
        this.queue = queue;
        this.toastHelper = toastHelper;
    }

    public void quit() {
         stopped = true;
         interrupt(); // 唤醒线程
    }
    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        String message = null;
        try{
            message = queue.take();
        }catch(InterruptedException interruptedException){
            interruptedException.printStackTrace();
            // An interrupt without quit restarts the initial wait by calling run again.
            if(stopped){// 优雅的停止
                return;
            }else{
                run();
            }
        }
        boolean needToShow = true;
        while (true){
            try {
                if(needToShow) {
                    busy = true;
                    toastHelper.show(message, new ToastCallback(this));
                }
                // 等待显示完毕
                while(busy) {Thread.sleep(100);}

                message =  queue.take();

                // A toast hidden at 5000 ms and the same text taken at 5080 ms give 80, so it is
                // skipped with busy cleared and the wait loop passes at once; at 150 ms, or with
                // another text, it is shown.
                long duration = SystemClock.elapsedRealtime()-lastShownTime;
                // 相同消息与上一条间隔太近时不再显示
                if(duration<=100 && lastMessage.equals(message)){
                    needToShow = false;
                    busy = false;
                }else{
                    needToShow = true;
                }
            } catch (InterruptedException e) {
                if(stopped){// 优雅的停止
                    break;
                }
            }
        }
    }
}
