/*
 * Holds one pushed message as eleven string fields, any of which may be null, and gives it value
 * equality over all of them. hashCode and equals read the same fields, so equal messages always
 * hash alike and the type can serve as a HashMap key or HashSet element. Every setter changes a
 * field that feeds the hash, so a message must not be changed while it sits in a hash-based
 * collection, or lookups will miss it.
 */
package com.ralsarex.finance.bean;

import com.ralsarex.hjb.bean.BaseBean;

/**
 * Message record whose equality and hash cover all eleven fields, so two messages match only when
 * every field matches.
 */
public class PushMessageDto extends BaseBean {
	/** 消息ID */
	private String msgId;
	/** 消息标题 */
	private String messageTitle;
	/** 消息内容 */
	private String messageContent;
	/** 消息日期 */
	private String msgDate;
	/** 消息状态 */
	private String messageStatus;
	/** 消息类型 */
	private String operateType;
	/** 消息类型名称 */
	private String messageType;
	/** APP端页面 */
	private String appPage;
	/** APP端参数 */
	private String openAppArgs;
	/** 消息创建时间 */
	private String createTime;
	/** 消息跳转链接地址 */
	private String url;

	/**
	 * Accessors store and return values as given, with no checks; null is allowed for every field
	 * and is handled explicitly by hashCode and equals.
	 */
	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public String getMessageTitle() {
		return messageTitle;
	}

	public void setMessageTitle(String messageTitle) {
		this.messageTitle = messageTitle;
	}

	public String getMessageContent() {
		return messageContent;
	}

	public void setMessageContent(String messageContent) {
		this.messageContent = messageContent;
	}

	public String getMsgDate() {
		return msgDate;
	}

	public void setMsgDate(String msgDate) {
		this.msgDate = msgDate;
	}

	public String getMessageStatus() {
		return messageStatus;
	}

	public void setMessageStatus(String messageStatus) {
		this.messageStatus = messageStatus;
	}

	public String getOperateType() {
		return operateType;
	}

	public void setOperateType(String operateType) {
		this.operateType = operateType;
	}

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public String getAppPage() {
		return appPage;
	}

	public void setAppPage(String appPage) {
		this.appPage = appPage;
	}

	public String getOpenAppArgs() {
		return openAppArgs;
	}

	public void setOpenAppArgs(String openAppArgs) {
		this.openAppArgs = openAppArgs;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public int hashCode() {
		// Each field's hash is added after the running total is multiplied by 31, so field order
		// matters.
		final int prime = 31;
		int result = 1;
		// A null field adds 0. For example, with only appPage set the result is 31^11 + 31^10 *
		// appPage.hashCode(), because each of the ten later null fields multiplies by 31 and adds
		// 0; int overflow wraps modulo 2^32.
		result = prime * result + ((appPage == null) ? 0 : appPage.hashCode());
		result = prime * result
				+ ((createTime == null) ? 0 : createTime.hashCode());
		result = prime * result
				+ ((messageContent == null) ? 0 : messageContent.hashCode());
		result = prime * result
				+ ((messageStatus == null) ? 0 : messageStatus.hashCode());
		result = prime * result
				+ ((messageType == null) ? 0 : messageType.hashCode());
		result = prime * result
				+ ((messageTitle == null) ? 0 : messageTitle.hashCode());
		result = prime * result + ((msgDate == null) ? 0 : msgDate.hashCode());
		result = prime * result + ((msgId == null) ? 0 : msgId.hashCode());
		result = prime * result
				+ ((openAppArgs == null) ? 0 : openAppArgs.hashCode());
		result = prime * result
				+ ((operateType == null) ? 0 : operateType.hashCode());
		// Any field added to hashCode must also be compared in equals, or equal messages could
		// hash differently.
		result = prime * result + ((url == null) ? 0 : url.hashCode());
		return result;
	}

	/**
	 * The getClass comparison means a subclass instance never equals a plain PushMessageDto, which
	 * keeps equals symmetric. Two nulls in the same field count as equal.
	 */
	@Override
	public boolean equals(Object obj) {
		// This shortcut makes x.equals(x) true without walking the fields.
		if (this == obj)
			return true;
		// The equals contract requires false for null rather than a NullPointerException.
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		// The cast cannot fail, because the check above guarantees the exact same class.
		PushMessageDto other = (PushMessageDto) obj;
		// Each block below compares one field. If this side is null the other must be null too;
		// otherwise String.equals decides. The first mismatch returns false.
		if (appPage == null) {
			if (other.appPage != null)
				return false;
		} else if (!appPage.equals(other.appPage))
			return false;
		if (createTime == null) {
			if (other.createTime != null)
				return false;
		} else if (!createTime.equals(other.createTime))
			return false;
		if (messageContent == null) {
			if (other.messageContent != null)
				return false;
		} else if (!messageContent.equals(other.messageContent))
			return false;
		if (messageStatus == null) {
			if (other.messageStatus != null)
				return false;
		} else if (!messageStatus.equals(other.messageStatus))
			return false;
		if (messageType == null) {
			if (other.messageType != null)
				return false;
		} else if (!messageType.equals(other.messageType))
			return false;
		if (messageTitle == null) {
			if (other.messageTitle != null)
				return false;
		} else if (!messageTitle.equals(other.messageTitle))
			return false;
		if (msgDate == null) {
			if (other.msgDate != null)
				return false;
		} else if (!msgDate.equals(other.msgDate))
			return false;
		// msgId is compared like every other field, so two records with the same msgId but
		// different text are not equal.
		if (msgId == null) {
			if (other.msgId != null)
				return false;
		} else if (!msgId.equals(other.msgId))
			return false;
		if (openAppArgs == null) {
			if (other.openAppArgs != null)
				return false;
		} else if (!openAppArgs.equals(other.openAppArgs))
			return false;
		if (operateType == null) {
			if (other.operateType != null)
				return false;
		} else if (!operateType.equals(other.operateType))
			return false;
		if (url == null) {
			if (other.url != null)
				return false;
		} else if (!url.equals(other.url))
			return false;
		// Reached only when all eleven fields matched.
		return true;
	}

}
