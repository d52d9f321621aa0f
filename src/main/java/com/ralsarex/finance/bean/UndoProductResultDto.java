/*
 * Holds the reply to an undo request as plain text fields. Each field starts as null and is stored
 * and returned exactly as set. Nothing here links the fields to one another or converts them, so
 * callers read the status, result and amount as raw strings.
 */
package com.ralsarex.finance.bean;

/**
 * This class does not extend BaseBean.
 */
public class UndoProductResultDto {
    private String serialNo;//核心流水
    /**
     * undoDate and undoResult are plain Strings. Nothing here parses the date or checks that
     * undoResult matches errorMessage.
     */
    private String undoDate;
    private String undoResult;
    private String errorMessage;
    /** 撤销金额(分) */
    private String amount;
    /** 订单状态 */
    private String orderStatus;

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getUndoDate() {
        return undoDate;
    }

    public void setUndoDate(String undoDate) {
        this.undoDate = undoDate;
    }

    public String getUndoResult() {
        return undoResult;
    }

    public void setUndoResult(String undoResult) {
        this.undoResult = undoResult;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * Kept as the text received; a caller that needs a number must parse it, and null or
     * non-numeric text reaches it unchanged.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
}
