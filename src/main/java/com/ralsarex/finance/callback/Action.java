/*
 * Declares one callback method that takes no argument and returns nothing.
 */
package com.ralsarex.finance.callback;

/**
 * 回调。
 */
public interface Action {
	public void onTrigger();
}
