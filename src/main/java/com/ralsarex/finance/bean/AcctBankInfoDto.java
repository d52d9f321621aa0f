/*
 * Pairs an account id with that account's list of bank entries, extending BaseBean.
 */
package com.ralsarex.finance.bean;

import com.ralsarex.hjb.bean.BaseBean;

import java.util.ArrayList;

/**
 * 银行信息列表 Dto
 *
 */
public class AcctBankInfoDto extends BaseBean{
    /** 账户id */
    private  String acctId;
    /** 银行信息列表 */
    private ArrayList<BankDto> banks;
    
	public String getAcctId() {
		return acctId;
	}
	public void setAcctId(String acctId) {
		this.acctId = acctId;
	}
	/**
	 * Returns the stored list object itself, so changes to it show up here; null until setBanks is
	 * called.
	 */
	public ArrayList<BankDto> getBanks() {
		return banks;
	}
	public void setBanks(ArrayList<BankDto> banks) {
		this.banks = banks;
	}
    

    

    
}
