/*
 * Plain value holder for one money record, with a type, a time and an amount, all kept as strings
 * and set through the constructor or the setters.
 */
package com.ralvefen.felear.lzprinterpairsys.http.entity;

public class AmountEntity {

    private String amountType;
    private String time;
    private String moneyNum;


    /**
     * Arguments are stored as given with no null or format check, so callers format time and
     * amount before building one.
     */
    public AmountEntity(String amountType, String time, String moneyNum) {
        this.amountType = amountType;
        this.time = time;
        this.moneyNum = moneyNum;
    }

    public String getAmountType() {
        return amountType;
    }

    public void setAmountType(String amountType) {
        this.amountType = amountType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMoneyNum() {
        return moneyNum;
    }

    public void setMoneyNum(String moneyNum) {
        this.moneyNum = moneyNum;
    }
}
