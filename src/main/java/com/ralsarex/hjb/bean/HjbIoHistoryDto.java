/*
 * Holds one wallet flow row as the statement list shows it. type stays a string code and amount a
 * boxed Double; MoneyStreamAdapter tells "1", "2" and "5" apart from all other codes and checks
 * amount for null.
 */
package com.ralsarex.hjb.bean;

/**
 * One wallet flow row; type 1 in, 2 out, 3 consume; amount in fen; datetime
 * yyyy-MM-dd HH:mm:ss.
 */
public class HjbIoHistoryDto extends BaseBean {
    private String id;
    private String type;
    private Double amount;
    private String datetime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }
}
