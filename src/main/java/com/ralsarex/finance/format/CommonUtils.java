/*
 * Stateless helpers for clamping, rounding to powers of two, summing, grouping and masking digit
 * strings, and regex checks for digits and letters. The grouping methods walk the input in chunks
 * of four characters. Whole chunks are appended masked or unmasked, with an optional trailing
 * space, and a leftover partial chunk is appended unchanged.
 */
package com.ralsarex.finance.format;

import java.util.regex.Pattern;

/**
 * 常用数值计算，字符串处理
 */
public class CommonUtils {

    public static float clamp(float value, float min, float max) {
        // The bounds are ordered first, so a swapped min and max still works: clamp(15, 10, 0)
        // gives 10 and clamp(-3, 10, 0) gives 0.
        float upper = Math.max(min, max);
        float lower = Math.min(min, max);
        return Math.max(Math.min(value, upper), lower);
    }

    public static int clamp(int value, int min, int max) {
        int upper = Math.max(min, max);
        int lower = Math.min(min, max);
        return Math.max(Math.min(value, upper), lower);
    }

    public static int nextPowerOfTwo(int n) {
        // The upper limit of 2^30 keeps the result a positive int.
        if (n <= 0 || n > (1 << 30)) {
            throw new IllegalArgumentException("n is invalid: " + n);
        }
        // Subtracting one first keeps exact powers of two unchanged, and the shifts then copy the
        // top bit into every lower bit. For 5: it becomes 4, then 7, and 7 + 1 returns 8. For 8:
        // it becomes 7, which also returns 8.
        n -= 1;
        n |= n >> 16;
        n |= n >> 8;
        n |= n >> 4;
        n |= n >> 2;
        n |= n >> 1;
        return n + 1;
    }

    public static int floorPowerOfTwo(int value) {
        if (value <= 0)
            throw new IllegalArgumentException();
        // Keeps only the highest set bit, so 10 gives 8.
        return Integer.highestOneBit(value);
    }

    public static double sum(double... a) {
        // With no arguments the result is 0.
        double result = 0;
        for (double i : a) {
            result += i;
        }
        return result;
    }

    /**
     * 4个1组，空格隔开
     * 每个分组要是某个条件等于1时返回原字符串，2时返回****
     * 
     * @param input
     * @param condition
     * @return
     */
    public static String formatGroupedMasked(String input, int condition) {
        String ret = null;
        if (input != null) {
            // This is the ceiling of length / 4, so a trailing partial group is counted.
            int counter = input.length() % 4 > 0 ? input.length() / 4 + 1 : input
                    .length() / 4;
            StringBuilder card = new StringBuilder();
            for (int i = 1; i <= counter; i++) {
                // Only the last group can be short, and it is appended unmasked and without a
                // space. So "123456789" gives "1234 5678 9" with condition 1 and "**** **** 9"
                // with condition 2. When the length is a multiple of four, the result ends with a
                // space.
                if (input.length() < i * 4) {
                    card.append(input.substring((i - 1) * 4, input.length()));
                } else {
                    String str = null;
                    if (condition == 1) {
                        str = input.substring((i - 1) * 4, i * 4);
                    } else if (condition == 2) {
                        str = "****";
                    }
                    card.append(str + " ");
                }
            }
            ret = card.toString();
        }
        return ret;
    }

    public static String formatMaskedNumber(String payCardNumber,
            int condition, boolean space) {
        String ret = null;
        if (payCardNumber != null) {
            // The string needs at least three characters, or substring throws. The first three are
            // always shown, and only the rest is grouped.
            String first3 = payCardNumber.substring(0, 3);
            ret = payCardNumber.substring(3);
            int rcounter = ret.length();
            int counter = 0;
            if (rcounter % 4 > 0) {
                counter = (rcounter / 4) + 1;
            } else
                counter = rcounter / 4;
            StringBuilder card = new StringBuilder();
            if (space) {
                card.append(first3 + " ");
            } else
                card.append(first3);
            for (int i = 1; i <= counter; i++) {
                if (rcounter < i * 4) {
                    card.append(ret.substring((i - 1) * 4, rcounter));// 拿出最后多余卡号
                } else {
                    String str = null;
                    if (condition == 1) {
                        str = ret.substring((i - 1) * 4, i * 4);// 拿出前几段
                    }
                    else if(condition == 3){//全部用*代替剩余卡号
                    	str= "****";
                    }else if (condition == 2) {
                        // The last whole group is unmasked only when the remainder's length is a
                        // multiple of four. For example, "1112222333344445555" with condition 2
                        // and space gives "111 **** **** **** 5555 ". When a partial group is left
                        // over, every whole group is masked and the partial group is shown as is.
                        if (counter == i) {
                            str = ret.substring((i - 1) * 4, i * 4);// 拿出最后一段
                        } else {
                            str = "****";
                        }
                    }
                    if (space) {
                        card.append(str + " ");
                    } else
                        card.append(str);
                }
            }
            ret = card.toString();
        }
        return ret;

    }

    /**
     * 按前3位、中间5位分组，空格隔开
     * 
     * @param number
     * @return
     */
    public static String formatGroupedNumber(String number) {
        if (number == null) {
            number = "";
        }
        StringBuffer newNumberSb = new StringBuffer("");
        // A null input is treated as "", so it returns "".
        int len = number.length();
        // For 4 to 8 characters the result is three characters, a space, then the rest, so
        // "1381234" gives "138 1234"; if the fourth character is already a space, the result is
        // empty.
        if (len >= 4 && len <= 8) {
            if (!" ".equals(number.substring(3, 4))) {
                newNumberSb.append(number.substring(0, 3)).append(" ")
                        .append(number.substring(3));
            }
        } else {
            // Only lengths above eight reach this branch, so "13812345678" gives "138 12345 678".
            // A space at index 3 yields an empty result.
            if (len >= 8) {
                if (!" ".equals(number.substring(3, 4))
                        && !"".equals(number.substring(8, 9))) {
                    newNumberSb.append(number.substring(0, 3)).append(" ")
                            .append(number.substring(3, 8)).append(" ")
                            .append(number.substring(8));
                }
            } else if (len >= 13) {
                if (!" ".equals(number.substring(3, 4))
                        && !"".equals(number.substring(8, 9))
                        && !"".equals(number.substring(13, 14))) {
                    newNumberSb.append(number.substring(0, 3)).append(" ")
                            .append(number.substring(3, 8)).append(" ")
                            .append(number.substring(8, 13)).append(" ")
                            .append(number.substring(13));
                }
            } else {
                // Strings shorter than four characters come back unchanged.
                newNumberSb.append(number);
            }
        }
        return newNumberSb.toString();
    }

    public static boolean isAlphanumeric(String str) {
        // Both checks must pass: "abc1" gives true, while "abc" and "123" give false.
        return containsDigit(str) && containsLetter(str);
    }

    public static boolean containsDigit(String str) {
        // matches() must cover the whole string, hence the .* on both sides. A null argument
        // throws NullPointerException.
        Pattern pattern = Pattern.compile(".*\\d+.*");
        return pattern.matcher(str).matches();
    }

    public static boolean containsLetter(String str) {
        // find() succeeds on one ASCII letter anywhere in the string, and (?i) lets it match upper
        // case as well.
        Pattern pattern = Pattern.compile("(?i)[a-z]");
        return pattern.matcher(str).find();
    }
}
