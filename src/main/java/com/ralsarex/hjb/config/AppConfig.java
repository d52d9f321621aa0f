package com.ralsarex.hjb.config;

/**
 * Choices made on the province, city and bank picker screens, read back by the screen that opened
 * them. An index of -1 means nothing is chosen yet.
 */
public class AppConfig {

    public static int currentTabIndex = -1;
    public static int selectedSortIndex = -1;
    public static int selectedDistanceIndex = -1;

    public static String currentCityName;
    public static String currentCityCode;
    public static String selectedSortName;
    public static String selectedDistanceName;
}
