package com.github.jalriro.tools.device;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Estimates the year a device would have been high-end, from its RAM, or from its CPU cores when
 * the RAM is unknown.
 */
public class DeviceYearClass {
    private static final long MB = 1024L * 1024L;

    public static int get(Context context) {
        long totalMem = 0;
        ActivityManager manager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            manager.getMemoryInfo(info);
            totalMem = info.totalMem;
        }
        if (totalMem <= 0) {
            int cores = DeviceUtils.getNumberOfCores();
            if (cores <= 1) {
                return 2008;
            }
            return cores <= 3 ? 2012 : 2014;
        }
        if (totalMem <= 768 * MB) {
            return 2010;
        }
        if (totalMem <= 1024 * MB) {
            return 2012;
        }
        if (totalMem <= 1536 * MB) {
            return 2013;
        }
        return totalMem <= 2048 * MB ? 2014 : 2015;
    }
}
