package com.ralsarex.finance.format;

import android.content.Context;

import com.github.jalriro.net.http.RequestInfo;
import com.github.jalriro.net.http.a_2;
import com.github.jalriro.net.http.o;

import java.util.HashMap;
import java.util.Map;

/**
 * 提供网络请求计数；
 */
public class RequestCounter extends a_2 {

	/**
	 * Static, so the counts are shared by every RequestCounter and outlive any instance; only the
	 * static methods below remove entries.
	 */
	private static Map<String, Integer> counts = new HashMap<String, Integer>();

	public RequestCounter(Context context) {
		super(context);
	}

	@Override
	public void a(String url, Map<String, String> headers,
			o<String> callback) {
		// Each override delegates first and counts afterwards, so a call that throws from super is
		// not counted.
		super.a(url, headers, callback);
		increment(url);
	}

	@Override
	public void a(RequestInfo requestInfo, o<String> callback) {
		super.a(requestInfo, callback);
		increment(requestInfo.a);
	}

	@Override
	public <T> void a(String url, Map<String, String> headers,
			o<T> callback, Class<T> type) {
		super.a(url, headers, callback, type);
		increment(url);
	}

	@Override
	public <T> void a(RequestInfo requestInfo, o<T> callback,
			Class<T> type) {
		super.a(requestInfo, callback, type);
		increment(requestInfo.a);
	}

	@Override
	public void b(String url, Map<String, String> datas,
			o<String> callback) {
		super.b(url, datas, callback);
		increment(url);
	}

	@Override
	public void b(RequestInfo requestInfo, o<String> callback) {
		super.b(requestInfo, callback);
		increment(requestInfo.a);
	}

	@Override
	public <T> void b(String url, Map<String, String> datas,
			o<T> callback, Class<T> type) {
		super.b(url, datas, callback, type);
		increment(url);
	}

	@Override
	public <T> void b(RequestInfo requestInfo, o<T> callback,
			Class<T> type) {
		super.b(requestInfo, callback, type);
		increment(requestInfo.a);
	}

	/**
	 * The first request to a URL stores 1, and later ones add one; three requests to the same URL
	 * give 3.
	 */
	private void increment(String url) {

		Integer count = counts.get(url);
		if (count == null) {
			counts.put(url, 1);
		} else {
			counts.put(url, count + 1);
		}
	}

	public int getCount(String url) {
		Integer count = counts.get(url);
		// A URL never seen, or removed, reports 0 rather than null.
		return count == null ? 0 : count;
	}

	/**
	 * Drops the count for every URL at once, for all instances.
	 */
	public static void isNetworkAvailable() {
		counts.clear();
	}

	public static void removeCount(String url) {
		counts.remove(url);
	}
}
