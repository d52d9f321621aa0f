/*
 * Mutable screen point: float coordinates plus an order index and a counter, both starting at
 * zero.
 */
package com.ralsarex.screenlock.a;

public class Point {

	public float x;
	public float y;

	public int index = 0; // 点的顺序
	public static int MODE_NONE = 0;
	public static int MODE_SINGLE = 1;
	public static int MODE_MULTI = 2;
	public int count = 0;


	public Point() {

	}

	public Point(float x, float y) {
		this.x = x;
		this.y = y;

	}

}
