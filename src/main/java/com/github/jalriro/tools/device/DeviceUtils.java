/*
 * Returns the processor count the Java runtime reports, which can change during a run.
 */
package com.github.jalriro.tools.device;

public class DeviceUtils {

    public static int getNumberOfCores() {
        return Runtime.getRuntime().availableProcessors();
    }
}
