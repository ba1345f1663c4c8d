/*
 * Holds the detail view of one money-use entry. It carries the base fields of a use record plus
 * image and coupon URLs, codes, an expiry date, two pairs of amount and VAT figures, bank details,
 * a request year, month and status, an admin title and delivery contact fields. Unlike the other
 * classes in this package, none of its accessors is synchronized, so an instance shared between
 * threads needs outside coordination. Each getter returns its field and each setter stores its
 * argument with no checks; unset fields read as 0 or an empty string.
 */
package com.velsalin.data;

public class MoneyUseViewData {
    int moneyUseID = 0;
    int purchaseInfoUseID = 0;
    int useType = 0;
    int money = 0;
    int useStatus = 0;
    String useComment = "";
    String insertDate = "";
    String useImage = "";
    String useStatusText = "";
    String reason = "";
    String couponImgUrl = "";
    String expireDate = "";
    /**
     * These two fields start with a capital letter, so their setters assign UseCode and UseCode2
     * without "this", because the lower-case parameter names do not shadow them.
     */
    String UseCode = "";
    String UseCode2 = "";
    /**
     * Two separate amount pairs are kept: useOriMoney with useOriVat, and useMoney with useVat.
     * Nothing here derives one pair from the other or from money, so the caller must set each
     * value.
     */
    int useOriMoney = 0;
    int useOriVat = 0;
    int useMoney = 0;
    int useVat = 0;
    /**
     * The three bank strings are independent, and the class does not check that they are filled
     * together.
     */
    String useBank = "";
    String useBankNumber = "";
    String useBankAccount = "";
    /**
     * requestYear and requestMonth are separate ints with no range check, so a month outside 1-12
     * is stored as given; both read 0 before any set.
     */
    int requestYear = 0;
    int requestMonth = 0;
    int requestStatus = 0;
    String adminTitle = "";
    /**
     * isDelivery is an int rather than a boolean. The class does not tie it to the delivery text
     * fields below, which are stored whether or not it is nonzero.
     */
    int isDelivery = 0;
    /**
     * For these contact and delivery strings, each setter stores exactly what it is given, null
     * included, and replaces the empty-string default.
     */
    String useKakaoId = "";
    String useKakaoHp = "";
    String useName = "";
    String useHp = "";
    String useDelivery = "";
    String useDeliveryRequest = "";

    public int getMoneyUseID() {
        return moneyUseID;
    }

    public void setMoneyUseID(int moneyUseID) {
        this.moneyUseID = moneyUseID;
    }

    public int getPurchaseInfoUseID() {
        return purchaseInfoUseID;
    }

    public void setPurchaseInfoUseID(int purchaseInfoUseID) {
        this.purchaseInfoUseID = purchaseInfoUseID;
    }

    public int getUseType() {
        return useType;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }

    public String getUseComment() {
        return useComment;
    }

    public void setUseComment(String useComment) {
        this.useComment = useComment;
    }

    public String getInsertDate() {
        return insertDate;
    }

    public void setInsertDate(String insertDate) {
        this.insertDate = insertDate;
    }

    public String getUseImage() {
        return useImage;
    }

    public void setUseImage(String useImage) {
        this.useImage = useImage;
    }

    public String getUseStatusText() {
        return useStatusText;
    }

    public void setUseStatusText(String useStatusText) {
        this.useStatusText = useStatusText;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getCouponImgUrl() {
        return couponImgUrl;
    }

    public void setCouponImgUrl(String couponImgUrl) {
        this.couponImgUrl = couponImgUrl;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getUseCode() {
        return UseCode;
    }

    public void setUseCode(String useCode) {
        UseCode = useCode;
    }

    public String getUseCode2() {
        return UseCode2;
    }

    public void setUseCode2(String useCode2) {
        UseCode2 = useCode2;
    }

    public int getUseOriMoney() {
        return useOriMoney;
    }

    public void setUseOriMoney(int useOriMoney) {
        this.useOriMoney = useOriMoney;
    }

    public int getUseOriVat() {
        return useOriVat;
    }

    public void setUseOriVat(int useOriVat) {
        this.useOriVat = useOriVat;
    }

    public int getUseMoney() {
        return useMoney;
    }

    public void setUseMoney(int useMoney) {
        this.useMoney = useMoney;
    }

    public int getUseVat() {
        return useVat;
    }

    public void setUseVat(int useVat) {
        this.useVat = useVat;
    }

    public String getUseBank() {
        return useBank;
    }

    public void setUseBank(String useBank) {
        this.useBank = useBank;
    }

    public String getUseBankNumber() {
        return useBankNumber;
    }

    public void setUseBankNumber(String useBankNumber) {
        this.useBankNumber = useBankNumber;
    }

    public String getUseBankAccount() {
        return useBankAccount;
    }

    public void setUseBankAccount(String useBankAccount) {
        this.useBankAccount = useBankAccount;
    }

    public int getRequestYear() {
        return requestYear;
    }

    public void setRequestYear(int requestYear) {
        this.requestYear = requestYear;
    }

    public int getRequestMonth() {
        return requestMonth;
    }

    public void setRequestMonth(int requestMonth) {
        this.requestMonth = requestMonth;
    }

    public int getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(int requestStatus) {
        this.requestStatus = requestStatus;
    }

    public String getAdminTitle() {
        return adminTitle;
    }

    public void setAdminTitle(String adminTitle) {
        this.adminTitle = adminTitle;
    }

    public int getIsDelivery() {
        return isDelivery;
    }

    public void setIsDelivery(int isDelivery) {
        this.isDelivery = isDelivery;
    }

    public String getUseKakaoId() {
        return useKakaoId;
    }

    public void setUseKakaoId(String useKakaoId) {
        this.useKakaoId = useKakaoId;
    }

    public String getUseKakaoHp() {
        return useKakaoHp;
    }

    public void setUseKakaoHp(String useKakaoHp) {
        this.useKakaoHp = useKakaoHp;
    }

    public String getUseName() {
        return useName;
    }

    public void setUseName(String useName) {
        this.useName = useName;
    }

    public String getUseHp() {
        return useHp;
    }

    public void setUseHp(String useHp) {
        this.useHp = useHp;
    }

    public String getUseDelivery() {
        return useDelivery;
    }

    public void setUseDelivery(String useDelivery) {
        this.useDelivery = useDelivery;
    }

    public String getUseDeliveryRequest() {
        return useDeliveryRequest;
    }

    public void setUseDeliveryRequest(String useDeliveryRequest) {
        this.useDeliveryRequest = useDeliveryRequest;
    }
}
