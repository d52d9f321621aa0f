package com.ralsarex.framework.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Money and rate text helpers.
 * Amounts from the server are in fen (1/100 yuan); the format* methods for money show them in
 * yuan with two decimals and thousands separators, e.g. 123456789 gives "1,234,567.89".
 * Rates are percent values and keep two decimals without separators, e.g. 4.5 gives "4.50".
 * add/multiply/divide work on decimal strings and return plain text without trailing zeros; a
 * null or blank operand counts as 0.
 */
public class MoneyFormatter {

    private static final BigDecimal HUNDRED = new BigDecimal(100);

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    // ----- 计算 -----

    public static String add(String v1, String v2) {
        return plain(decimal(v1).add(decimal(v2)));
    }

    public static String multiply(String v1, String v2) {
        return plain(decimal(v1).multiply(decimal(v2)));
    }

    /**
     * Rounded half-up to two decimals, e.g. "100050" / "100" gives "1000.5". A zero divisor
     * throws ArithmeticException.
     */
    public static String divide(String v1, String v2) {
        return plain(decimal(v1).divide(decimal(v2), 2, RoundingMode.HALF_UP));
    }

    /**
     * Unit price times count with two decimals, e.g. "1000.0" and "3" give "3000.00".
     */
    public static String calculateTotal(String unitPrice, String count) {
        return decimal(unitPrice).multiply(decimal(count)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Typed yuan to whole fen, exactly and truncated, e.g. "12.345" gives "1234". Text that is not
     * a number throws NumberFormatException.
     */
    public static String yuanToFen(String yuan) {
        return new BigDecimal(yuan).multiply(HUNDRED).toBigInteger().toString();
    }

    // ----- 金额(分 -> 元) -----

    public static String formatMoney(double fen) {
        return yuan(BigDecimal.valueOf(fen), "#,##0.00");
    }

    public static String formatMoney(String fen) {
        return yuan(decimal(fen), "#,##0.00");
    }

    /**
     * Whole yuan, e.g. 5000000 gives "50,000".
     */
    public static String formatInteger(long fen) {
        return yuan(BigDecimal.valueOf(fen), "#,##0");
    }

    /**
     * Income per ten thousand yuan, shown with four decimals, e.g. 68.49 gives "0.6849".
     */
    public static String formatUnitIncome(double fen) {
        return yuan(BigDecimal.valueOf(fen), "#,##0.0000");
    }

    // ----- 利率 -----

    public static String formatRate(double rate) {
        return number(BigDecimal.valueOf(rate), "0.00");
    }

    public static String formatRate(String rate) {
        return number(decimal(rate), "0.00");
    }

    // ----- 文本 -----

    /**
     * Drops a trailing "/" or "\" left over from a split line break, e.g. "起购1000元/" gives
     * "起购1000元". Null gives "".
     */
    public static String formatLine(String line) {
        if (line == null) {
            return "";
        }
        String text = line.trim();
        while (text.endsWith("/") || text.endsWith("\\")) {
            text = text.substring(0, text.length() - 1).trim();
        }
        return text;
    }

    /**
     * Hides the middle of a phone number, e.g. "13812345678" gives "138****5678". Text shorter
     * than 7 characters is returned unchanged; null gives "".
     */
    public static String formatPhone(String phone) {
        if (phone == null) {
            return "";
        }
        String text = phone.trim();
        if (text.length() < 7) {
            return text;
        }
        return text.substring(0, 3) + "****" + text.substring(text.length() - 4);
    }

    /**
     * Shows the first and last four digits of a card number, e.g. "6222021234567890123" gives
     * "6222 **** **** 0123". Text of 8 characters or fewer is returned unchanged; null gives "".
     */
    public static String formatBankCard(String cardNo) {
        if (cardNo == null) {
            return "";
        }
        String text = cardNo.replace(" ", "");
        if (text.length() <= 8) {
            return text;
        }
        return text.substring(0, 4) + " **** **** " + text.substring(text.length() - 4);
    }

    /**
     * The last count characters, e.g. ("6222021234567890", 4) gives "7890". Shorter text is
     * returned whole; null gives "".
     */
    public static String lastDigits(String text, int count) {
        if (text == null) {
            return "";
        }
        return text.length() <= count ? text : text.substring(text.length() - count);
    }

    // ----- 内部 -----

    /**
     * Null or blank is 0; separators are ignored; other non-numeric text throws
     * NumberFormatException.
     */
    private static BigDecimal decimal(String value) {
        if (isEmpty(value)) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(value.trim().replace(",", ""));
    }

    private static String plain(BigDecimal value) {
        return value.stripTrailingZeros().toPlainString();
    }

    private static String yuan(BigDecimal fen, String pattern) {
        return number(fen.divide(HUNDRED), pattern);
    }

    private static String number(BigDecimal value, String pattern) {
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }
}
