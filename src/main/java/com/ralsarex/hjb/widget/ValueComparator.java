/*
 * Raw Comparator that casts both arguments and orders CoordinateKeyValueBean entries ascending by
 * getValue().
 */
package com.ralsarex.hjb.widget;

import com.ralsarex.hjb.bean.CoordinateKeyValueBean;

import java.util.Comparator;

class ValueComparator implements Comparator {

    final LineChartView chart;

    ValueComparator(LineChartView chart) {
        this.chart = chart;
    }

    @Override
    public int compare(Object first, Object second) {
        return compareValues((CoordinateKeyValueBean) first, (CoordinateKeyValueBean) second);
    }

    public int compareValues(CoordinateKeyValueBean value1,
            CoordinateKeyValueBean value2) {

        // Equal values give 1, never 0: values 5 and 3 give 1, values 3 and 5 give -1, and 4 and 4
        // give 1.
        if ((value1.getValue() - value2.getValue()) >= 0) {
            return 1;
        } else {
            return -1;
        }
    }
}
