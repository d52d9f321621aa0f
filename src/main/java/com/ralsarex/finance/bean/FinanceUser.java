/*
 * Adds nothing of its own; an instance carries only what BaseBean defines.
 */
package com.ralsarex.finance.bean;

import com.ralsarex.hjb.bean.BaseBean;

public class FinanceUser extends BaseBean {

}
