/*
 * Stores a new member's values: login ID, password, nickname, sex, birth date parts, a Google ID,
 * recommender nickname, push ID, mobile number, profile image and a picture view type. Unlike the
 * other data classes in this package, its fields are private. The synchronized accessors are
 * therefore the only way to read or change them, and every access goes through the instance lock.
 * Each field starts non-null, as an empty string, MemberSex.NONE or a number, so a getter returns
 * a usable value even for fields the caller skipped.
 */
package com.velsalin.data;

import android.support.annotation.NonNull;

import com.velsalin.utils.Common;

public class MemberJoinData {
    private String ID = "";
    private String password = "";
    private String nickname = "";
    private Common.MemberSex sex = Common.MemberSex.NONE;
    private int birthYear = 0;
    private int birthMonth = 0;
    private int birthDay = 0;
    private String googleID = "";
    private String recommenderMemberNickname = "";
    private String pushID = "";
    private String mobileNumber = "";
    private String profileImage = "";
    private int pictureViewType = 2; //기본값은 2

    public synchronized String getMobileNumber() {
        return mobileNumber;
    }

    public synchronized void setMobileNumber(@NonNull String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public synchronized String getID() {
        return ID;
    }

    public synchronized String getPassword() {
        return password;
    }

    public synchronized String getNickname() {
        return nickname;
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

    public synchronized String getGoogleID() {
        return googleID;
    }

    public synchronized String getRecommenderMemberNickname() {
        return recommenderMemberNickname;
    }

    public synchronized void setID(@NonNull String ID) {
        this.ID = ID;
    }

    public synchronized void setPassword(@NonNull String password) {
        this.password = password;
    }

    public synchronized void setNickname(@NonNull String nickname) {
        this.nickname = nickname;
    }

    public synchronized void setSex(@NonNull Common.MemberSex sex) {
        this.sex = sex;
    }

    public synchronized void setBirthYear(@NonNull int birthYear) {
        this.birthYear = birthYear;
    }

    public synchronized void setBirthMonth(@NonNull int birthMonth) {
        this.birthMonth = birthMonth;
    }

    public synchronized void setBirthDay(@NonNull int birthDay) {
        this.birthDay = birthDay;
    }

    public synchronized void setGoogleID(@NonNull String googleID) {
        this.googleID = googleID;
    }

    public synchronized void setRecommenderMemberNickname(@NonNull String recommenderMemberNickname) {
        this.recommenderMemberNickname = recommenderMemberNickname;
    }

    public synchronized String getPushID() {
        return pushID;
    }

    public synchronized void setPushID(@NonNull String pushID) {
        this.pushID = pushID;
    }

    public synchronized String getProfileImage() {
        return profileImage;
    }

    public synchronized void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public synchronized int getPictureViewType() {
        return pictureViewType;
    }

    public synchronized void setPictureViewType(int pictureViewType) {
        this.pictureViewType = pictureViewType;
    }
}
