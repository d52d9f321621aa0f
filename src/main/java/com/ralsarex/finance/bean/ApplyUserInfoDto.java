/*
 * Wraps the holder data returned by account opening in one HolderDto field, extending BaseBean;
 * nothing else is added.
 */
package com.ralsarex.finance.bean;

import com.ralsarex.hjb.bean.BaseBean;

/**
 * 开户返回
 * 
 */
public class ApplyUserInfoDto extends BaseBean {
    /** 银行卡信息 */
    private HolderDto holderInfo;

	public HolderDto getHolderInfo() {
		return holderInfo;
	}

	public void setHolderInfo(HolderDto holderInfo) {
		this.holderInfo = holderInfo;
	}
    
    

}
