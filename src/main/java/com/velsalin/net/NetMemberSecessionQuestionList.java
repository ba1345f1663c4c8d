/*
 * Fetches the list of secession questions as plain strings. execute logs the returned text through
 * NALog and posts it to OnJson. parse then collects one string per element of "items" and posts
 * OnSuccess with the list. Every callback uses runOnUiThread, so context must be an Activity.
 */
package com.velsalin.net;

import android.app.Activity;
import android.content.Context;

import com.velsalin.utils.Common;
import com.velsalin.utils.JsonUtil;
import com.velsalin.utils.NALog;
import com.velsalin.utils.NetManager;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class NetMemberSecessionQuestionList extends Common {
	public void execute(final Context context, final OnMemberSecessionQuestionListListener onMemberSecessionQuestionListListener) {
		final String json = NetManager.execute(context, "json/MemberSecessionQuestionList.json.asp?");
		((Activity) context).runOnUiThread(new Runnable() {
			public void run() {
				onMemberSecessionQuestionListListener.OnJson(json);
			}
		});
		
		NALog.e("json : " + json);
		
		// A non-JSON body or a missing "items" array throws and is reported as OnError(-999).
		try {
			JSONObject jsonObject = new JSONObject(json);
			this.parse(context, jsonObject, onMemberSecessionQuestionListListener);
		} catch (Exception e) {
			((Activity) context).runOnUiThread(new Runnable() {
				public void run() {
					onMemberSecessionQuestionListListener.OnError(-999);
				}
			});
		}
	}
	
	private void parse(final Context context, final JSONObject jsonObject, 
			final OnMemberSecessionQuestionListListener onMemberSecessionQuestionListListener) throws Exception {
		// No result code is checked here: any body with an "items" array counts as success, and an
		// empty array gives an empty list.
		if (jsonObject != null) {
			
			final JSONArray items = jsonObject.getJSONArray("items");
			final ArrayList<String> questionList = new ArrayList<String>();
			for (int i = 0; i<items.length(); i++) {
				// Locale.US keeps the key's lowercasing independent of the device locale. An item
				// lacking the key still adds an empty string, so the list length matches the
				// array.
				String question = JsonUtil.getJsonString(items.getJSONObject(i), QUESTION.toLowerCase(Locale.US), "");
				questionList.add(question);
			}
			
			((Activity) context).runOnUiThread(new Runnable() {
				public void run() {
					onMemberSecessionQuestionListListener.OnSuccess(questionList);
				}
			});
		} else {
			((Activity) context).runOnUiThread(new Runnable() {
				public void run() {
					onMemberSecessionQuestionListListener.OnError(-999);
				}
			});
		}
	}
}
