/*
 * Keeps one member's profile: email, nickname, balance, age, sex, birth date parts, dates kept as
 * plain strings, profile image, recommender nickname and two settings. Each field has a getter and
 * setter synchronized on the instance lock, so threads see each other's writes. A group of calls,
 * such as setting year, month and day, is not atomic, and another thread can read a mix of old and
 * new parts. No setter validates its input, and ranges such as month 1-12 are not enforced here.
 */
package com.velsalin.data;

import com.velsalin.utils.Common;

public class MemberData {
    String memberEmail = "";
    String memberNickname = "";
    int money = 0;
    int age = 0;
    /**
     * Starts at MemberSex.NONE rather than null, so getSex returns a non-null value unless a
     * caller stores null.
     */
    Common.MemberSex sex = Common.MemberSex.NONE;
    int birthYear = 0;
    int birthMonth = 0;
    int birthDay = 0;
    /**
     * Dates stay strings in whatever format the caller supplies; nothing here parses or compares
     * them.
     */
    String insertDate = "";
    String lastLoginDate = "";
    String profileImage = "";
    String recommenderMemberNickName = "";
    /**
     * Defaults to 2 before any setter runs, and the class attaches no meaning to particular
     * values.
     */
    int autoSave = 2; //자동 저장 여부
    boolean isAutoPaymentRequest = false;   //정산요청자동신청 미사용 : false, 사용 : true

    public synchronized String getMemberEmail() {
        return memberEmail;
    }

    public synchronized String getMemberNickname() {
        return memberNickname;
    }

    public synchronized int getMoney() {
        return money;
    }

    public synchronized int getAge() {
        return age;
    }

    public synchronized Common.MemberSex getSex() {
        return sex;
    }

    public synchronized int getBirthYear() {
        return birthYear;
    }

    public synchronized int getBirthMonth() {
        return birthMonth;
    }

    public synchronized int getBirthDay() {
        return birthDay;
    }

    public synchronized String getInsertDate() {
        return insertDate;
    }

    public synchronized String getLastLoginDate() {
        return lastLoginDate;
    }

    public synchronized String getProfileImage() {
        return profileImage;
    }

    public synchronized String getRecommenderMemberNickName() {
        return recommenderMemberNickName;
    }

    public synchronized int getAutoSave() {
        return autoSave;
    }

    public synchronized boolean isAutoPaymentRequest() {
        return isAutoPaymentRequest;
    }

    public synchronized void setMemberEmail(String memberEmail) {
        this.memberEmail = memberEmail;
    }

    public synchronized void setMemberNickname(String memberNickname) {
        this.memberNickname = memberNickname;
    }

    public synchronized void setMoney(int money) {
        this.money = money;
    }

    public synchronized void setAge(int age) {
        this.age = age;
    }

    public synchronized void setSex(Common.MemberSex sex) {
        this.sex = sex;
    }

    public synchronized void setBirthYear(int birthYear) {
        this.birthYear = birthYear;
    }

    public synchronized void setBirthMonth(int birthMonth) {
        this.birthMonth = birthMonth;
    }

    public synchronized void setBirthDay(int birthDay) {
        this.birthDay = birthDay;
    }

    public synchronized void setInsertDate(String insertDate) {
        this.insertDate = insertDate;
    }

    public synchronized void setLastLoginDate(String lastLoginDate) {
        this.lastLoginDate = lastLoginDate;
    }

    public synchronized void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public synchronized void setRecommenderMemberNickName(String recommenderMemberNickName) {
        this.recommenderMemberNickName = recommenderMemberNickName;
    }

    public synchronized void setAutoSave(int autoSave) {
        this.autoSave = autoSave;
    }

    /**
     * This setter drops the "is" prefix that the field and getter keep, and it pairs with
     * isAutoPaymentRequest.
     */
    public synchronized void setAutoPaymentRequest(boolean autoPaymentRequest) {
        isAutoPaymentRequest = autoPaymentRequest;
    }
}
