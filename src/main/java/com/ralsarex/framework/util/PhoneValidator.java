package com.ralsarex.framework.util;


import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * Input checks and lenient number parsing.
 * A mainland mobile number is 11 digits: "1", a second digit from 3 to 9, then nine digits.
 * The parse methods give 0 for null, blank or non-numeric text.
 */
public class PhoneValidator {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean isValid(String phone) {
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }

    public static boolean isValidEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /**
     * An amount in fen as a whole number; a fraction is cut off, e.g. "1234.9" gives 1234.
     */
    public static long parseAmount(String amount) {
        BigDecimal value = parse(amount);
        return value == null ? 0L : value.longValue();
    }

    public static double parseNumber(String number) {
        BigDecimal value = parse(number);
        return value == null ? 0d : value.doubleValue();
    }

    public static int toInt(String number) {
        BigDecimal value = parse(number);
        return value == null ? 0 : value.intValue();
    }

    private static BigDecimal parse(String text) {
        if (MoneyFormatter.isEmpty(text)) {
            return null;
        }
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
