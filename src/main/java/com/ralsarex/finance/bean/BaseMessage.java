package com.ralsarex.finance.bean;

import com.ralsarex.hjb.bean.BaseBean;

/**
 * Reply with no fields read; a non-null object means success.
 */
public class BaseMessage extends BaseBean {
}
