/*
 * Single process-wide executor backed by a fixed pool of one thread, so submitted Runnables run
 * one at a time in the order they were handed to execute. The instance is created eagerly when the
 * class loads.
 */
package com.ralsarex.framework.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @Title:SerialTaskExecutor.java
 * @Description:顺序线程池
 */
public class SerialTaskExecutor {

    private static int poolSize = 1;

    private static SerialTaskExecutor instance = new SerialTaskExecutor();

    private ExecutorService executor;

    private SerialTaskExecutor() {
        executor = Executors.newFixedThreadPool(poolSize);
    }

    public static SerialTaskExecutor getInstance() {
        return instance;
    }

    /**
     * @Description:执行指定Runnable任务
     * @Parameters:@param runnable
     */
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

}
