/*
 * Declares two onValue overloads, so every implementer must handle both a String value and an int
 * value.
 */
package com.ralsarex.finance.callback;

/**
 * 回调参数。
 */
public interface ValueCallback {
	public void onValue(String value);

	public void onValue(int value);
}
