/*
 * Extends NetClient so that every get, getAs, post and postAs overload first hands the request to
 * the superclass. Then, if this instance is enabled, it adds one to a per-URL count. The counts
 * live in one static map shared by all instances, while enabled belongs to each instance and
 * starts false, so only enabled clients add to the shared totals. Static methods clear the whole
 * map or drop a single URL.
 */
package com.ralsarex.finance.format;

import android.content.Context;

import com.github.jalriro.net.http.NetClient;
import com.github.jalriro.net.http.RequestCallback;
import com.github.jalriro.net.http.RequestInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 提供网络请求计数；
 */
public class RequestCounter extends NetClient {

	/**
	 * Keyed by the exact URL string, so the same endpoint with different query strings is counted
	 * separately.
	 */
	private static Map<String, Integer> counts = new HashMap<String, Integer>();

	/**
	 * Requests are counted only while this is on.
	 */
	private boolean enabled;

	public RequestCounter(Context context) {
		super(context);
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public void get(String url, Map<String, String> headers,
			RequestCallback<String> callback) {
		super.get(url, headers, callback);
		// Counting happens only after super returns, so a call that throws is not counted.
		increment(url);
	}

	@Override
	public void get(RequestInfo requestInfo, RequestCallback<String> callback) {
		super.get(requestInfo, callback);
		increment(requestInfo.url);
	}

	@Override
	public <T> void getAs(String url, Map<String, String> headers,
			RequestCallback<T> callback, Class<T> type) {
		super.getAs(url, headers, callback, type);
		increment(url);
	}

	@Override
	public <T> void getAs(RequestInfo requestInfo, RequestCallback<T> callback,
			Class<T> type) {
		super.getAs(requestInfo, callback, type);
		increment(requestInfo.url);
	}

	@Override
	public void post(String url, Map<String, String> datas,
			RequestCallback<String> callback) {
		super.post(url, datas, callback);
		increment(url);
	}

	@Override
	public void post(RequestInfo requestInfo, RequestCallback<String> callback) {
		super.post(requestInfo, callback);
		increment(requestInfo.url);
	}

	@Override
	public <T> void postAs(String url, Map<String, String> datas,
			RequestCallback<T> callback, Class<T> type) {
		super.postAs(url, datas, callback, type);
		increment(url);
	}

	@Override
	public <T> void postAs(RequestInfo requestInfo, RequestCallback<T> callback,
			Class<T> type) {
		super.postAs(requestInfo, callback, type);
		increment(requestInfo.url);
	}

	private void increment(String url) {
		if (!enabled) {
			return;
		}

		// The first request for a URL stores 1, and the third stores 3.
		Integer count = counts.get(url);
		if (count == null) {
			counts.put(url, 1);
		} else {
			counts.put(url, count + 1);
		}
	}

	public int getCount(String url) {
		Integer count = counts.get(url);
		// A URL that was never requested, or was removed, reads as 0.
		return count == null ? 0 : count;
	}

	public static void isNetworkAvailable() {
		// Empties the count for every URL.
		counts.clear();
	}

	public static void removeCount(String url) {
		counts.remove(url);
	}

	/**
	 * reset, clearAll and clear each drop every count, like isNetworkAvailable; the logout and
	 * exit paths call them in pairs.
	 */
	public static void reset() {
		counts.clear();
	}

	public static void clearAll() {
		counts.clear();
	}

	public static void clear() {
		counts.clear();
	}
}
