/*
 * Mutable holder for one recommender entry: member ID, nickname, insert date, secession flag,
 * recommender2dept count and an event charge status text, each read and written through a getter
 * and setter.
 */
package com.velsalin.data;

public class RecommenderData {

	/**
	 * Defaults are zero, empty strings and false, so a record that was never filled reads as empty
	 * values rather than nulls.
	 */
	int recommenderMemberID = 0;
	String recommenderMemberNickname = "";
	String insertDate = "";
	boolean isSecession = false;
	int recommender2deptCount = 0;
	String eventChargeStatusText = "";

	public int getRecommenderMemberID() {
		// Each accessor that locks on this sees the latest value written by another accessor
		// holding the same lock on another thread.
		synchronized (this) {
			return recommenderMemberID;
		}
	}

	public String getRecommenderMemberNickname() {
		synchronized (this) {
			return recommenderMemberNickname;
		}
	}

	public String getInsertDate() {
		synchronized (this) {
			return insertDate;
		}
	}

	public boolean isSecession() {
		synchronized (this) {
			return isSecession;
		}
	}

	public int getRecommender2deptCount() {
		synchronized (this) {
			return recommender2deptCount;
		}
	}

	public void setRecommenderMemberID(int recommenderMemberID) {
		synchronized (this) {
			this.recommenderMemberID = recommenderMemberID;
		}
	}

	public void setRecommenderMemberNickname(String recommenderMemberNickname) {
		synchronized (this) {
			this.recommenderMemberNickname = recommenderMemberNickname;
		}
	}

	public void setInsertDate(String insertDate) {
		synchronized (this) {
			this.insertDate = insertDate;
		}
	}

	public void setSecession(boolean isSecession) {
		synchronized (this) {
			this.isSecession = isSecession;
		}
	}

	public void setRecommender2deptCount(int recommender2deptCount) {
		synchronized (this) {
			this.recommender2deptCount = recommender2deptCount;
		}
	}

	public String getEventChargeStatusText() {
		return eventChargeStatusText;
	}

	public void setEventChargeStatusText(String eventChargeStatusText) {
		this.eventChargeStatusText = eventChargeStatusText;
	}
}
