/*
 * Holds a member's login-session values: member ID, device ID, nickname, balance, Google ID, login
 * key, overlap login count, a temporary-password marker and three lotto fields. Every accessor is
 * synchronized on the instance and stores or returns the field as is, with no checks. Fields start
 * as empty strings or 0, so a caller can read any of them before it is set without getting null.
 */
package com.velsalin.data;

public class MemberLoginData {
    String memberID = "";
    String memberNickname = "";
    int money = 0;
    String googleID = "";
    String loginKey = "";
    String memberDeviceID = "";
    int overlapLoginCount = 0;
    /**
     * isTempPWD is an int, not a boolean, and its getter is getIsTempPWD; this class gives no
     * meaning to 0 or to any other value.
     */
    int isTempPWD = 0;
    int lottoId = 0;
    int lottoMoney = 0;
    /**
     * The expiry date is kept as a string in the caller's format; nothing here compares it with
     * the current time.
     */
    String lottoExpireDate = "";

    public synchronized int getIsTempPWD() {
        return isTempPWD;
    }

    public synchronized void setIsTempPWD(int isTempPWD) {
        this.isTempPWD = isTempPWD;
    }

    public synchronized String getMemberID() {
        return memberID;
    }

    public synchronized String getMemberDeviceID() {
        return memberDeviceID;
    }

    public synchronized String getMemberNickname() {
        return memberNickname;
    }

    public synchronized int getMoney() {
        return money;
    }

    public synchronized String getGoogleID() {
        return googleID;
    }

    public synchronized String getLoginKey() {
        return loginKey;
    }

    public synchronized void setMemberID(String memberID) {
        this.memberID = memberID;
    }

    public synchronized void setMemberDeviceID(String memberDeviceID) {
        this.memberDeviceID = memberDeviceID;
    }

    public synchronized void setMemberNickname(String memberNickname) {
        this.memberNickname = memberNickname;
    }

    public synchronized void setMoney(int money) {
        this.money = money;
    }

    public synchronized void setGoogleID(String googleID) {
        this.googleID = googleID;
    }

    public synchronized void setLoginKey(String loginKey) {
        this.loginKey = loginKey;
    }

    public synchronized int getOverlapLoginCount() {
        return overlapLoginCount;
    }

    public synchronized void setOverlapLoginCount(int overlapLoginCount) {
        this.overlapLoginCount = overlapLoginCount;
    }

    public synchronized int getLottoId() {
        return lottoId;
    }

    public synchronized void setLottoId(int lottoId) {
        this.lottoId = lottoId;
    }

    public synchronized int getLottoMoney() {
        return lottoMoney;
    }

    public synchronized void setLottoMoney(int lottoMoney) {
        this.lottoMoney = lottoMoney;
    }

    public synchronized String getLottoExpireDate() {
        return lottoExpireDate;
    }

    public synchronized void setLottoExpireDate(String lottoExpireDate) {
        this.lottoExpireDate = lottoExpireDate;
    }
}
