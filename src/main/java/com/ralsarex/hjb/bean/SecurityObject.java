package com.ralsarex.hjb.bean;

/**
 * Secure transfer reply; no field is read.
 */
public class SecurityObject extends BaseBean {
}
