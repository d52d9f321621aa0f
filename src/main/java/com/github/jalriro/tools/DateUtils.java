package com.github.jalriro.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    private static final String DATE_PATTERN = "yyyy-MM-dd";

    /**
     * Formats a date given as epoch millis or as "yyyy-MM-dd[ HH:mm:ss]" text to "yyyy-MM-dd".
     * Null, empty or other text is returned unchanged.
     */
    public static String formatDate(String date) {
        if (date == null || date.trim().length() == 0) {
            return date;
        }
        String text = date.trim();
        SimpleDateFormat out = new SimpleDateFormat(DATE_PATTERN, Locale.CHINA);
        if (text.matches("\\d{9,}")) {
            return out.format(new Date(Long.parseLong(text)));
        }
        try {
            return out.format(out.parse(text));
        } catch (ParseException e) {
            return date;
        }
    }
}
