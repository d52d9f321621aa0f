package com.ralsarex.hjb;

/**
 * Attribute sets read with obtainStyledAttributes by the custom widgets. The attrs are declared in
 * res/values/attrs.xml; each array lists its attr ids in ascending order, so the indices below are
 * the ones the widgets read.
 */
public final class AttrStyleRes {

    private AttrStyleRes() {
    }

    public static final class Styleable {

        private Styleable() {
        }

        /** DoubleCircleView: inner colour, outer colour, stroke width. */
        public static final int[] DoubleCircleView = {
                R.attr.innerColor, R.attr.outerColor, R.attr.strokeWidth
        };
        public static final int DoubleCircleView_innerColor = 0;
        public static final int DoubleCircleView_outerColor = 1;
        public static final int DoubleCircleView_strokeWidth = 2;

        /** AccentActionBar: title colour, bottom-line drawable, title text, back icon. */
        public static final int[] android = {
                R.attr.titleTextColor, R.attr.titleBottomLine, R.attr.titleText, R.attr.titleBackIcon
        };
        public static final int android_titleTextColor = 0;
        public static final int android_titleBottomLine = 1;
        public static final int android_titleText = 2;
        public static final int android_titleBackIcon = 3;

        /** SwipeListView: width of the row's right (hidden) view. */
        public static final int[] swipelistviewstyle = {
                R.attr.right_width
        };
        public static final int swipelistviewstyle_right_width = 0;
    }
}
