/*
 * Records a member secession with a reason and comment and, when the server accepts it, removes
 * the stored login values. It follows the same sequence as the other request classes here: OnJson
 * with the raw text first, then OnSuccess or OnError. Each is posted through runOnUiThread, so
 * context must be an Activity. Unlike NetMemberSecessionCertificationCompare, it sends no check
 * string.
 */
package com.velsalin.net;

import android.app.Activity;
import android.content.Context;

import com.velsalin.utils.Common;
import com.velsalin.utils.JsonUtil;
import com.velsalin.utils.NetManager;
import com.velsalin.utils.SharedPreferenceUtils;

import org.json.JSONObject;

public class NetMemberSecessionInsert extends Common {
	public void execute(final Context context, final String reason, final String comment,
			final OnMemberSecessionInsertListenenr onMemberSecessionInsertListenenr) {
		final String json = NetManager.execute(context, "json/MemberSecessionInsert.json.asp?",
				"REASON", reason, "COMMENT", comment);
		((Activity) context).runOnUiThread(new Runnable() {
			public void run() {
				onMemberSecessionInsertListenenr.OnJson(json);
			}
		});

		// A body that fails to parse as JSON is reported as OnError(-999).
		try {
			JSONObject jsonObject = new JSONObject(json);
			this.parse(context, jsonObject, onMemberSecessionInsertListenenr);
		} catch (Exception e) {
			((Activity) context).runOnUiThread(new Runnable() {
				public void run() {
					onMemberSecessionInsertListenenr.OnError(-999);
				}
			});
		}
	}

	private void parse(final Context context, final JSONObject jsonObject, final OnMemberSecessionInsertListenenr onMemberSecessionInsertListenenr) {
		if (jsonObject != null) {
			int result = JsonUtil.getJsonInt(jsonObject, "result", -999);
			if (result == 0) {
				((Activity) context).runOnUiThread(new Runnable() {
					public void run() {
						// member_id, login_key and member_device_id are cleared on the UI thread
						// just before OnSuccess, so the listener runs with them already removed.
						// An error result leaves them in place.
						SharedPreferenceUtils.removeStringValue(context, "member_id");
				    	SharedPreferenceUtils.removeStringValue(context, "login_key");
				    	SharedPreferenceUtils.removeStringValue(context, "member_device_id");
				    	onMemberSecessionInsertListenenr.OnSuccess();
					}
				});
			} else {
				((Activity) context).runOnUiThread(new Runnable() {
					public void run() {
						onMemberSecessionInsertListenenr.OnError(JsonUtil.getJsonInt(jsonObject, "result", -999));
					}
				});
			}
		} else {
			((Activity) context).runOnUiThread(new Runnable() {
				public void run() {
					onMemberSecessionInsertListenenr.OnError(-999);
				}
			});
		}
	}
}
