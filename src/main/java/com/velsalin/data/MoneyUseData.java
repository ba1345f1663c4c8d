/*
 * Stores one money-use entry: its own ID, a related purchase ID, type and status codes each with a
 * separate display text, a comment, the amount and the insert date. Every accessor is synchronized
 * on the instance and stores or returns the value unchanged, with no range or null checks.
 */
package com.velsalin.data;

public class MoneyUseData {
    int moneyUseID = 0;
    int purchaseInfoUseID = 0;
    /**
     * useType and useStatus are plain ints that sit beside their text fields. Setting a code does
     * not update its text, so callers must fill both.
     */
    int useType = 0;
    String useTypeText = "";
    String useStatusText = "";
    String useComment = "";
    String insertDate = "";
    int useStatus = 0;
    /**
     * The amount is an int, and the class applies no sign check or limit, so a negative value is
     * stored as given.
     */
    int money = 0;

    public synchronized int getMoneyUseID() {
        return moneyUseID;
    }

    public synchronized int getPurchaseInfoUseID() {
        return purchaseInfoUseID;
    }

    public synchronized int getUseType() {
        return useType;
    }

    public synchronized String getUseTypeText() {
        return useTypeText;
    }

    public synchronized String getUseStatusText() {
        return useStatusText;
    }

    public synchronized String getUseComment() {
        return useComment;
    }

    public synchronized String getInsertDate() {
        return insertDate;
    }

    public synchronized int getUseStatus() {
        return useStatus;
    }

    public synchronized int getMoney() {
        return money;
    }

    public synchronized void setMoneyUseID(int moneyUseID) {
        this.moneyUseID = moneyUseID;
    }

    public synchronized void setPurchaseInfoUseID(int purchaseInfoUseID) {
        this.purchaseInfoUseID = purchaseInfoUseID;
    }

    public synchronized void setUseType(int useType) {
        this.useType = useType;
    }

    public synchronized void setUseTypeText(String useTypeText) {
        this.useTypeText = useTypeText;
    }

    public synchronized void setUseStatusText(String useStatusText) {
        this.useStatusText = useStatusText;
    }

    public synchronized void setUseComment(String useComment) {
        this.useComment = useComment;
    }

    public synchronized void setInsertDate(String insertDate) {
        this.insertDate = insertDate;
    }

    public synchronized void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }

    public synchronized void setMoney(int money) {
        this.money = money;
    }
}
