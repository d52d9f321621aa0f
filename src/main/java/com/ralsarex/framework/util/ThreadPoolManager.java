/*
 * Process-wide fixed thread pool that runs background Runnables concurrently. It is created
 * eagerly when the class loads and lasts until shutdown is called.
 */
package com.ralsarex.framework.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @Title:ThreadPoolManager.java
 * @Description:线程池管理器
 */
public class ThreadPoolManager {
    /**
     * Acts as a floor: the pool gets the larger of 12 and twice the processor count, so 4 cores
     * give 12 threads and 8 cores give 16.
     */
    private final static int MAX_POOL_SIZE = 12;// 线程池最少线程数
    private static final ThreadPoolManager instance = new ThreadPoolManager();
    private ExecutorService executor;

    private ThreadPoolManager() {
        int cpuNums = Runtime.getRuntime().availableProcessors();
        if (cpuNums * 2 > MAX_POOL_SIZE) {
            executor = Executors.newFixedThreadPool(cpuNums * 2);
        } else {
            executor = Executors.newFixedThreadPool(MAX_POOL_SIZE);
        }
    }

    public static ThreadPoolManager getInstance() {
        return instance;
    }

    /**
     * @Description:从线程池中抽取线程，执行指定的Runnable对应的任务
     * @Parameters:@param runnable
     */
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    /**
     * @Description:关闭线程池
     * @Parameters:
     */
    public void shutdown() {
        // shutdownNow interrupts running tasks and drops queued ones. Because the singleton is
        // never rebuilt, any later execute call is rejected with a RejectedExecutionException.
        executor.shutdownNow();
    }

}
