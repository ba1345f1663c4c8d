/*
 * Stores one charge entry: its ID, an integer type with a matching display text, the amount, a
 * comment and the insert date as a string. Getters and setters are synchronized on the instance
 * and copy values without checks.
 */
package com.velsalin.data;

public class MoneyChargeData {
    int moneyChargeID = 0;
    int chargeType = 0;
    /**
     * chargeTypeText is set separately from chargeType, and the class does not keep the two in
     * step, so a caller that changes one must set the other.
     */
    String chargeTypeText = "";
    int money = 0;
    String chargeComment = "";
    String insertDate = "";

    public synchronized int getMoneyChargeID() {
        return moneyChargeID;
    }

    public synchronized int getChargeType() {
        return chargeType;
    }

    public synchronized String getChargeTypeText() {
        return chargeTypeText;
    }

    public synchronized int getMoney() {
        return money;
    }

    public synchronized String getChargeComment() {
        return chargeComment;
    }

    public synchronized String getInsertDate() {
        return insertDate;
    }

    public synchronized void setMoneyChargeID(int moneyChargeID) {
        this.moneyChargeID = moneyChargeID;
    }

    public synchronized void setChargeType(int chargeType) {
        this.chargeType = chargeType;
    }

    public synchronized void setChargeTypeText(String chargeTypeText) {
        this.chargeTypeText = chargeTypeText;
    }

    public synchronized void setMoney(int money) {
        this.money = money;
    }

    public synchronized void setChargeComment(String chargeComment) {
        this.chargeComment = chargeComment;
    }

    public synchronized void setInsertDate(String insertDate) {
        this.insertDate = insertDate;
    }
}
