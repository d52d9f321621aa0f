/*
 * Limits an input field by display length. A character counts as 1 when casting it to byte and
 * back leaves it unchanged (0x00–0x7F and 0xFF80–0xFFFF) and as 2 otherwise. filter measures the
 * text that would result and rejects the whole insertion when it would exceed maxLength.
 * isValidInput is a separate content check.
 */
package com.ralsarex.framework.dialog;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * 长度及内容输入过滤类
 */
public class LengthInputFilter implements InputFilter {
    private int maxLength;

    public LengthInputFilter(int maxLen) {
        this.maxLength = maxLen;
    }

    public static int getDisplayLength(String inputStr) {
        if (inputStr == null || "".equals(inputStr)) return 0;
        int total = inputStr.length();
        // For example, "ab中" has length 3 plus one wide character, so it counts as 4.
        return total + countWideChars(inputStr);
    }

    public static boolean isValidInput(String inputStr) {
        if (TextUtils.isEmpty(inputStr)) return true;
        for (char c : inputStr.toCharArray()) {
            // Accepts characters from 0x4E00 to 0x9FBB, ASCII digits and letters, '.' and '@'; any
            // other character makes the whole string fail.
            if ((c >= 0x4E00 && c <= 0X9FBB) ||
                    ((c >= 0x0000 && c <= 0x00FF) &&
                    ((c >= 0x0030 && c <= 0x0039) ||
                    (c >= 0x0061 && c <= 0x007A) ||
                    (c >= 0x0041 && c <= 0x005A) ||
                    c == '.' || c == '@'))) {
                continue;
            } else {
                return false;
            }
        }
        return true;
    }

    private static int countWideChars(String s) {
        int total = 0;
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++)
            if ((char) (byte) chars[i] != chars[i]) total++;
        return total;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        // Measures dest without the replaced span plus the inserted part of source.
        int destLen = getDisplayLength(dest.toString())
                - getDisplayLength(dest.subSequence(dstart, dend).toString());
        int sourceLen = getDisplayLength(source.subSequence(start, end).toString());
        // With maxLength 10 and dest "中文abc" measuring 7: inserting "中" (2) gives 9 and passes,
        // while inserting "中文" (4) gives 11 and returning "" drops all of it rather than a
        // truncated part.
        if (destLen + sourceLen > maxLength) {
            return "";
        }
        // Returning null keeps the source unchanged.
        return null;
    }

}
