/*
 * Gesture-lock helpers: getDirection turns two points into a heading in degrees, isWithinRadius
 * tests whether a touch lies inside a circle, and the rest store the gesture sequence. The
 * sequence is kept as comma-joined integers in a JSON UserLockBean. It is stored in PrefsStore
 * under the key "userName" plus the stored user name, which saving, loading and clearing all read.
 */
package com.ralsarex.screenlock.b;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ralsarex.finance.bean.uploadimg.UserLockBean;
import com.ralsarex.finance.format.PrefsStore;
import com.ralsarex.screenlock.a.Point;

public class GestureUtil {

	/**
	 * 计算角度（度）
	 */
	public static float computeAngle(float x, float y) {
		// Arguments are passed swapped, so the result is atan2(x, y), the angle whose tangent is
		// x/y; for example, (1, 1) gives 45.
		return (float) GeometryUtil.atan2Degrees(x, y);
	}

	/**
	 * 获取两点之间的方向
	 */
	public static float getDirection(Point p1, Point p2) {
		// Identical points match no branch and return 0.
		float direction = 0f;
		float x1 = p1.x;
		float y1 = p1.y;
		float x2 = p2.x;
		float y2 = p2.y;

		if (x2 == x1) {
			if (y2 > y1) {
				direction = 90f;
			} else if (y2 < y1) {
				direction = 270f;
			}
		} else if (y2 == y1) {
			if (x2 > x1) {
				direction = 0f;
			} else if (x2 < x1) {
				direction = 180f;
			}
		} else if (x2 > x1) {
			if (y2 > y1) {
				// Headings are measured from the positive x axis toward positive y; dx=1, dy=1
				// gives atan2(1,1)=45.
				direction = 0f + computeAngle(Math.abs(y2 - y1), Math.abs(x2 - x1));
			} else if (y2 < y1) {
				direction = 360f - computeAngle(Math.abs(y2 - y1), Math.abs(x2 - x1));
			}

		} else if (x2 < x1) {
			if (y2 > y1) {
				// Here the angle is taken from the y axis: dx=-1, dy=√3 gives 90+30=120.
				direction = 90f + computeAngle(Math.abs(x2 - x1), Math.abs(y2 - y1));
			} else if (y2 < y1) {
				direction = 270f - computeAngle(Math.abs(x2 - x1), Math.abs(y2 - y1));
			}
		}
		return direction;
	}

	/**
	 * 是否在圆
	 * 
	 * @param radius
	 *            半径
	 */
	public static boolean isWithinRadius(float x1, float y1, float radius, float x2, float y2) {
		double distance = Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
		// Strict comparison: a point exactly on the circle counts as outside.
		if (distance < radius) {
			return true;

		} else {
			return false;
		}

	}

	/**
	 * 清除手势路径
	 */
	public static void clearGesturePassword(Context context) {
		String userName = "userName" + PrefsStore.getString("userName");
		UserLockBean lockBean = null;
		try {
			// A malformed stored record is swallowed and treated as absent.
			lockBean = JSON.parseObject(PrefsStore.getString(userName), UserLockBean.class);
		} catch (Exception e) {
		}
		// Nothing is written when no record exists, so clearing never creates one.
		if (lockBean != null) {
			lockBean.setUsershoushipwd(null);
			PrefsStore.putString(userName, JSON.toJSONString(lockBean));
		}
	}

	/**
	 * 把字符串的手势密码解析成整型数组
	 */
	public static int[] loadGesturePassword(Context context) {
		String userName = "userName" + PrefsStore.getString("userName");
		String pwd = PrefsStore.getString(userName);
		UserLockBean lockBean = null;
		try {
			lockBean = JSON.parseObject(pwd, UserLockBean.class);
		} catch (Exception e) {
		}
		if (lockBean != null) {
			pwd = lockBean.getUsershoushipwd();
		} else {
			pwd = null;
		}
		int[] pattern;
		if (pwd != null) {
			// split drops the trailing empty piece left by the trailing comma, so "3,1,4," yields
			// three entries.
			String[] ps = pwd.split(",");
			pattern = new int[ps.length];
			if (ps.length > 1) {
				for (int i = 0; i < ps.length; i++) {
					// A non-numeric piece throws NumberFormatException here.
					pattern[i] = Integer.valueOf(ps[i]);
				}
			}
		} else {
			// With no record or no stored sequence the result is an empty array, not null.
			pattern = new int[] {};
		}
		return pattern;
	}

	/**
	 * 把手势路径保保存成字符串
	 */
	public static void saveGesturePassword(Context context, int[] password) {
		String gesturePassword = "";
		int lenSize = password.length;
		for (int i = 0; i < lenSize; i++) {
			// Each value is followed by a comma, so {3,1,4} becomes "3,1,4,".
			gesturePassword += password[i] + ",";
		}
		String userName = "userName" + PrefsStore.getString("userName");
		UserLockBean lockBean = null;
		try {
			lockBean = JSON.parseObject(PrefsStore.getString(userName), UserLockBean.class);
		} catch (Exception e) {
		}
		if (lockBean == null) {
			// Unlike clearing, saving creates a fresh record when none is stored or it fails to
			// parse.
			lockBean = new UserLockBean();
		}
		lockBean.setUsershoushipwd(gesturePassword);
		String value = JSON.toJSONString(lockBean);
		PrefsStore.putString(userName, value);
	}

	/**
	 * 把手势路径保保存成字符串
	 */
	public static void saveGesturePasswordToBean(UserLockBean lockBean, int[] password) {
		String gesturePassword = "";
		int lenSize = password.length;
		for (int i = 0; i < lenSize; i++) {
			gesturePassword += password[i] + ",";
		}
		if (lockBean != null) {
			lockBean.setUsershoushipwd(gesturePassword);
		}
		// The given bean is written under the current user's key without reading the stored record
		// first.
		String userName = "userName" + PrefsStore.getString("userName");
		String value = JSON.toJSONString(lockBean);
		PrefsStore.putString(userName, value);
	}
}
