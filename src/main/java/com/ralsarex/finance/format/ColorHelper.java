/*
 * Builds colored Spanned text from HTML font tags, and reads the theme's foreground and inverse
 * foreground colors.
 */
package com.ralsarex.finance.format;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.Spanned;

import com.ralsarex.framework.util.MoneyFormatter;

public class ColorHelper {

    public static final int[] colorAttrs = {android.R.attr.colorForeground,
            android.R.attr.colorForegroundInverse};

    public static void readThemeColors(Context ctx, int style,
            int[] outputColors) {
        // outputColors needs at least two slots. A missing attribute falls back to opaque white at
        // index 0 and opaque black at index 1, and recycle runs even if a read throws.
        TypedArray a = ctx.obtainStyledAttributes(colorAttrs);
        try {
            outputColors[0] = a.getColor(0, 0xffffffff);
            outputColors[1] = a.getColor(1, 0xff000000);
        } finally {
            a.recycle();
        }
    }

    /**
     * 用指定颜色显示文本，空文本显示为空串
     * 
     * @param amt
     * @param color
     * @return
     */
    public static Spanned fontColorHtml(String amt, String color) {
        // The color goes into the tag exactly as passed, for example "#ff0000".
        return Html.fromHtml("<font color='" + color + "'>"
                + (MoneyFormatter.isEmpty(amt) ? "" : amt) + "</font>");
    }

    public static Spanned colorTextWithRes(Context context, String amt,
            int colorId) {
        amt = MoneyFormatter.isEmpty(amt) ? "" : amt;
        // The color is resolved from resources on each call and written into the tag as a decimal
        // int.
        int value = context.getResources().getColor(colorId);
        return Html.fromHtml("<font color='" + value + "'>" + amt + "</font>");
    }

}
