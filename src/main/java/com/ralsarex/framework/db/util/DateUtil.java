package com.ralsarex.framework.db.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date text for the transfer screens. Server dates are yyyy-MM-dd.
 */
public class DateUtil {

    /**
     * "2016-03-15" gives "03月15日". Text that is not yyyy-MM-dd is returned unchanged; null
     * gives "".
     */
    public static String formatDate(String date) {
        if (date == null) {
            return "";
        }
        try {
            Date day = new SimpleDateFormat("yyyy-MM-dd").parse(date);
            return new SimpleDateFormat("MM月dd日").format(day);
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * Milliseconds since the epoch as yyyy-MM-dd HH:mm:ss in the device time zone.
     */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
