/*
 * Runnable template that runs onStart, the abstract doWork, then onFinish; an exception from
 * doWork skips onFinish.
 */
package com.github.jalriro.task;

public abstract class BaseTask implements Runnable {
	
	public void onStart() {
	}

	@Override
	public void run() {
		onStart();
		doWork();
		onFinish();
	}

	protected abstract void doWork();

	public void onFinish() {
	}
	
}
