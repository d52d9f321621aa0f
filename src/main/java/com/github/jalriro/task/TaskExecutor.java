/*
 * Lazily created process-wide executor wrapping one fixed thread pool; callers get it through
 * getInstance, then hand over BaseTask, Runnable or Callable work, receiving a Future from the
 * submit forms. After shutdown the pool rejects new work and the singleton is never recreated.
 */
package com.github.jalriro.task;

import com.github.jalriro.tools.device.DeviceUtils;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class TaskExecutor {
	private static TaskExecutor instance;
	private ExecutorService pool;
	
	private TaskExecutor() {
		int cores = DeviceUtils.getNumberOfCores();
		// Clamps the core count to at least 1, so 4 cores give 5*4+2 = 22 threads and 0 or 1 give
		// 7.
		int size = cores > 1 ? cores : 1;
		pool = Executors.newFixedThreadPool(5*size+2);
	}
	
	public static TaskExecutor getInstance() {
		if (instance == null) {
			synchronized (TaskExecutor.class) {
				// Second check inside the lock so two threads passing the first check together
				// build only one pool.
				if (instance == null)
					instance = new TaskExecutor();
			}
		}
		return instance;
	}
	
	public void execute(BaseTask task) {
		pool.execute(task);
	}
	
	public void shutdown(){
		pool.shutdown();
	}

	public <T> Future<T> submit(Callable<T> task){
		return pool.submit(task);
	}
	
	public <T> Future<T> submit(Runnable task, T result){
		return pool.submit(task,result);
	}
	
	public Future<?> submit(Runnable task){
		return pool.submit(task);
	}
}
