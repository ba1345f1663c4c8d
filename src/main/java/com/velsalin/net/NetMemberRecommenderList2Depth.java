/*
 * Fetches one page of the members under a given recommender and reports it through the same
 * OnMemberRecommenderListListener used for the top-level list. execute sends the recommender id
 * with the page and page size and posts the raw text to OnJson. parse then builds RecommenderData
 * items and posts OnSuccess or OnError on the UI thread, which requires context to be an Activity.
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

public class NetMemberRecommenderList2Depth extends Common {
	public void execute(final Context context, final int recommender_member_id, final int page, final int page_size, final OnMemberRecommenderListListener onMemberRecommenderListListener) {
		final String json = NetManager.execute(context, "json/MemberRecommenderList_2Depth.json.asp?", "RECOMMENDER_MEMBER_ID", String.valueOf(recommender_member_id), "PAGE", 
				String.valueOf(page), "PAGE_SIZE", String.valueOf(page_size));
		 
		((Activity) context).runOnUiThread(new Runnable() {
			public void run() {
				onMemberRecommenderListListener.OnJson(json);
			}
		});
		
		// Parse failures, such as a non-JSON body or no "items" array, are reported as
		// OnError(-999) after OnJson has already been posted.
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
			if (result == 0) {
				final int totalCount = JsonUtil.getJsonInt(jsonObject, "TOTAL_COUNT", 0);
				final int page = JsonUtil.getJsonInt(jsonObject, "PAGE", 0);
				// The listener always receives an empty string here because this response's status
				// text is not read.
				final String eventChargeStatusText = "";
				
				final ArrayList<RecommenderData> recommenderDataList = new ArrayList<>();
				final JSONArray items = jsonObject.getJSONArray("items");
				for (int i = 0; i < items.length(); i++) {
					// Only the nickname, insert date and secession flag are filled. The member id,
					// the second-level count and the status text stay at whatever RecommenderData
					// starts with.
					RecommenderData recommenderData = new RecommenderData();
					recommenderData.setRecommenderMemberNickname(JsonUtil.getJsonString(items.getJSONObject(i), "RECOMMENDER_MEMBER_NICKNAME", ""));
					recommenderData.setInsertDate(JsonUtil.getJsonString(items.getJSONObject(i), "INSERT_DATE", ""));
					recommenderData.setSecession(JsonUtil.getJsonBoolean(items.getJSONObject(i), "IS_SECESSION", false));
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
						// The result code is read again inside the runnable with the same -999
						// default, so it equals the result tested above; result 5 gives
						// OnError(5).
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
