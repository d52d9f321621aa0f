/*
 * Pins MoneyFormatter and PhoneValidator results on fixed inputs. These cover fen shown as grouped
 * yuan, decimal-string arithmetic that drops trailing zeros, and the buy screen's income estimate.
 * They also cover exceptions on a zero divisor and non-numeric text, lenient parsing that falls
 * back to zero, and masking of phone and card numbers.
 */
package com.ralsarex.framework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/**
 * Amounts on the buy and holding screens: fen shown as yuan, decimal-string arithmetic and
 * lenient parsing of server amounts.
 */
public class MoneyFormatterTest {

    @Test
    public void fenAmountsShowAsYuan() {
        // 123456789 fen is 1,234,567.89 yuan, and a null string shows as 0.00.
        assertEquals("1,234,567.89", MoneyFormatter.formatMoney("123456789"));
        assertEquals("123.45", MoneyFormatter.formatMoney(12345.0));
        // formatInteger drops the decimals: 5000000 fen gives 50,000.
        assertEquals("50,000", MoneyFormatter.formatInteger(5000000L));
        assertEquals("0.00", MoneyFormatter.formatMoney((String) null));
    }

    @Test
    public void buyScreenArithmetic() {
        assertEquals("1000", MoneyFormatter.divide("100000", "100"));
        assertEquals("1000.5", MoneyFormatter.divide("100050", "100"));
        // estimated income: 10000 yuan at 4.5 % over 90 of 365 days
        String perDay = MoneyFormatter.divide(MoneyFormatter.multiply("10000", MoneyFormatter.formatRate("4.5")), "365");
        // 10000 × 4.5 / 365 × 90 / 100 = 110.958…, shown as 110.96. The final divide by 100 turns
        // the percentage into a fraction.
        assertEquals("110.96", MoneyFormatter.divide(MoneyFormatter.multiply(perDay, "90"), "100"));
        // Trailing zeros are dropped, so 4.50 + 0.5 gives 5, while calculateTotal keeps two
        // places.
        assertEquals("5", MoneyFormatter.add("4.50", "0.5"));
        assertEquals("3000.00", MoneyFormatter.calculateTotal("1000.0", "3"));
        // An empty operand counts as zero.
        assertEquals("0", MoneyFormatter.multiply("", "4.50"));
    }

    @Test
    public void arithmeticErrors() {
        assertThrows(ArithmeticException.class, () -> MoneyFormatter.divide("1", "0"));
        assertThrows(NumberFormatException.class, () -> MoneyFormatter.add("12a", "1"));
    }

    @Test
    public void parsingServerAmounts() {
        // parseAmount truncates 1234.9 to 1234 and gives 0 for null or non-numeric text; toInt
        // treats blank text as 0.
        assertEquals(1234L, PhoneValidator.parseAmount("1234.9"));
        assertEquals(0L, PhoneValidator.parseAmount(null));
        assertEquals(0L, PhoneValidator.parseAmount("abc"));
        assertEquals(12.5, PhoneValidator.parseNumber("12.5"), 0);
        assertEquals(0, PhoneValidator.toInt(" "));
    }

    @Test
    public void maskedNumbers() {
        assertEquals("138****5678", MoneyFormatter.formatPhone("13812345678"));
        // The card keeps its first and last four digits, grouped by four with stars between.
        assertEquals("6222 **** **** 0123", MoneyFormatter.formatBankCard("6222021234567890123"));
        assertEquals("7890", MoneyFormatter.lastDigits("6222021234567890", 4));
        assertEquals("", MoneyFormatter.formatPhone(null));
    }
}
