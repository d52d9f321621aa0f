package com.ralsarex.framework.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Mainland resident ID number check (GB 11643): 18 characters, 17 digits then a check character
 * (a digit or X). Digits 7-14 are the birth date yyyyMMdd, which must be a real day not after
 * today. The check character is (12 - (sum of digit × weight) mod 11) mod 11, with 10 written
 * as X; the weights are 2^(17-i) mod 11 for position i.
 */
public class IdCardValidator {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isValid(String idCard) {
        if (idCard == null) {
            return false;
        }
        String id = idCard.trim().toUpperCase();
        if (!id.matches("^[1-9]\\d{16}[\\dX]$")) {
            return false;
        }
        if (!isBirthday(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES[sum % 11] == id.charAt(17);
    }

    private static boolean isBirthday(String text) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            Date birthday = format.parse(text);
            return !birthday.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
