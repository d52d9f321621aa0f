/*
 * Stateless math helpers: Euclidean distance between two points and the atan2 angle of a vector in
 * degrees.
 */
package com.ralsarex.screenlock.b;

public class GeometryUtil {

	public static double distance(double x1, double y1, double x2, double y2) {
		return Math.sqrt(Math.abs(x1 - x2) * Math.abs(x1 - x2) + Math.abs(y1 - y2) * Math.abs(y1 - y2));
	}

	public static double atan2Degrees(double y, double x) {
		return Math.toDegrees(Math.atan2(y, x));
	}

}
