/*
 * Fetches one page of the member's recommender list and hands it to an
 * OnMemberRecommenderListListener. execute passes the page and page size to NetManager.execute,
 * posts the returned text to OnJson, then parses it. parse turns each element of "items" into a
 * RecommenderData and posts OnSuccess, or posts OnError with the server's result code. Every
 * callback goes through runOnUiThread, so context must be an Activity, and OnJson is always
 * delivered before OnSuccess or OnError.
 */
package com.velsalin.net;

import android.app.Activity;
import android.content.Context;

import com.velsalin.data.RecommenderData;
import com.velsalin.utils.Common;
import com.velsalin.utils.JsonUtil;
import com.velsalin.utils.NetManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class NetMemberRecommenderList extends Common {
	public void execute(final Context context, final int page, final int page_size, final OnMemberRecommenderListListener onMemberRecommenderListListener) {
		final String json = NetManager.execute(context, "json/MemberRecommenderList.json.asp?", "PAGE", 
				String.valueOf(page), "PAGE_SIZE", String.valueOf(page_size));
		
		((Activity) context).runOnUiThread(new Runnable() {
			public void run() {
				onMemberRecommenderListListener.OnJson(json);
			}
		});
		
		// Any exception here becomes OnError(-999), including a malformed body or a missing
		// "items" array thrown from parse. No success callback is posted until the whole list is
		// built, so a failure never follows an OnSuccess.
		try {
			JSONObject jsonObject = new JSONObject(json);
			this.parse(context, jsonObject, onMemberRecommenderListListener);
		} catch (Exception e) {
			((Activity) context).runOnUiThread(new Runnable() {
				public void run() {
					onMemberRecommenderListListener.OnError(-999);
				}
			});
		}
	}
	
	private void parse(final Context context, final JSONObject jsonObject, 
			final OnMemberRecommenderListListener onMemberRecommenderListListener) throws Exception {
		if (jsonObject != null) {
			int result = JsonUtil.getJsonInt(jsonObject, "result", -999);
			// Only a result of exactly 0 counts as success. A missing result reads as -999 and
			// falls to the error branch, and a body with result 3 yields OnError(3).
			if (result == 0) {
				final int totalCount = JsonUtil.getJsonInt(jsonObject, "TOTAL_COUNT", 0);
				final int page = JsonUtil.getJsonInt(jsonObject, "PAGE", 0);
				// This is read once at the top level, separately from the per-item
				// EVENT_CHARGE_STATUS_TEXT stored on each RecommenderData.
				final String eventChargeStatusText = JsonUtil.getJsonString(jsonObject, "EVENT_CHARGE_STATUS_TEXT", "");
				
				final ArrayList<RecommenderData> recommenderDataList = new ArrayList<>();
				final JSONArray items = jsonObject.getJSONArray("items");
				for (int i = 0; i < items.length(); i++) {
					RecommenderData recommenderData = new RecommenderData();
					recommenderData.setRecommenderMemberID(JsonUtil.getJsonInt(items.getJSONObject(i), "RECOMMENDER_MEMBER_ID", 0));
					recommenderData.setRecommenderMemberNickname(JsonUtil.getJsonString(items.getJSONObject(i), "RECOMMENDER_MEMBER_NICKNAME", ""));
					recommenderData.setInsertDate(JsonUtil.getJsonString(items.getJSONObject(i), "INSERT_DATE", ""));
					recommenderData.setSecession(JsonUtil.getJsonBoolean(items.getJSONObject(i), "IS_SECESSION", false));
					recommenderData.setRecommender2deptCount(JsonUtil.getJsonInt(items.getJSONObject(i), "RECOMMENDER_2DEPT_COUNT", 0));
					recommenderData.setEventChargeStatusText(JsonUtil.getJsonString(items.getJSONObject(i), "EVENT_CHARGE_STATUS_TEXT", ""));
					recommenderDataList.add(recommenderData);
				}
				
				((Activity) context).runOnUiThread(new Runnable() {
					public void run() {
						onMemberRecommenderListListener.OnSuccess(page, totalCount, eventChargeStatusText, recommenderDataList);
					}
				});
			} else {
				((Activity) context).runOnUiThread(new Runnable() {
					public void run() {
						onMemberRecommenderListListener.OnError(JsonUtil.getJsonInt(jsonObject, "result", -999));
					}
				});
			}
		} else {
			((Activity) context).runOnUiThread(new Runnable() {
				public void run() {
					onMemberRecommenderListListener.OnError(-999);
				}
			});
		}
	}
}
