/*
 * Holds the result of paying for an insurance policy in twelve String fields: response code, total
 * premium, success flag, failure reason, holder name, payment message, policy number, issue time,
 * payment status, error message, order id and product name. Each field is set and read directly,
 * and toString lists all twelve in declaration order.
 */
package com.ralsarex.finance.bean;

import com.ralsarex.hjb.bean.BaseBean;

/**
 * 保险投保支付结果Dto
 */
public class JunelifePayResultDto extends BaseBean{
	/** 响应码 */
	private String responseCode;
	/** 支付总金额 */
	private String totalPremium;
	/** 是否支付成功 */
	private String isSuccess;
	/** 支付失败原因 */
	private String failReason;
	/** 客户姓名 */
	private String holderName;
	/** 支付信息 */
	private String payMessage;
	/** 保单编号 */
	private String policyNo;
	/** 出单时间 */
	private String issuedTime;
	/** 支付状态 */
	private String payStatus;
	/** 错误信息 */
	private String errorMessage;
	/** 订单单号 */
	private String orderId;
    /** 产品名称 */
    private String productName;
    
	public String getResponseCode() {
		return responseCode;
	}
	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}
	public String getTotalPremium() {
		return totalPremium;
	}
	public void setTotalPremium(String totalPremium) {
		this.totalPremium = totalPremium;
	}
	/**
	 * isSuccess is text, not a boolean, so callers must compare its content. Because the getter
	 * name is built from the field name, the JavaBeans property is isSuccess rather than success.
	 */
	public String getIsSuccess() {
		return isSuccess;
	}
	public void setIsSuccess(String isSuccess) {
		this.isSuccess = isSuccess;
	}
	public String getFailReason() {
		return failReason;
	}
	public void setFailReason(String failReason) {
		this.failReason = failReason;
	}
	public String getHolderName() {
		return holderName;
	}
	public void setHolderName(String holderName) {
		this.holderName = holderName;
	}
	public String getPayMessage() {
		return payMessage;
	}
	public void setPayMessage(String payMessage) {
		this.payMessage = payMessage;
	}
	public String getPolicyNo() {
		return policyNo;
	}
	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}
	public String getIssuedTime() {
		return issuedTime;
	}
	public void setIssuedTime(String issuedTime) {
		this.issuedTime = issuedTime;
	}
	/**
	 * payStatus, isSuccess, responseCode and errorMessage are filled separately, and nothing here
	 * keeps them consistent with each other.
	 */
	public String getPayStatus() {
		return payStatus;
	}
	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}
	public String getErrorMessage() {
		return errorMessage;
	}
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}
	/**
	 * Puts each value in single quotes after its field name. A missing value therefore prints as
	 * the text null, for example failReason='null', which differs from an empty string printing as
	 * ''.
	 */
	@Override
	public String toString() {
		return "JunelifePayResultDto{" +
				"responseCode='" + responseCode + '\'' +
				", totalPremium='" + totalPremium + '\'' +
				", isSuccess='" + isSuccess + '\'' +
				", failReason='" + failReason + '\'' +
				", holderName='" + holderName + '\'' +
				", payMessage='" + payMessage + '\'' +
				", policyNo='" + policyNo + '\'' +
				", issuedTime='" + issuedTime + '\'' +
				", payStatus='" + payStatus + '\'' +
				", errorMessage='" + errorMessage + '\'' +
				", orderId='" + orderId + '\'' +
				", productName='" + productName + '\'' +
				'}';
	}
}
