/*
 * Holds one point of a chart series, with the x-axis label as key and the plotted value as a
 * float; the constructor needs both.
 */
package com.ralsarex.hjb.bean;

/**
 * One chart point: the x label and its value.
 */
public class CoordinateKeyValueBean extends BaseBean {
    private String key;
    private float value;

    public CoordinateKeyValueBean(String key, float value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
