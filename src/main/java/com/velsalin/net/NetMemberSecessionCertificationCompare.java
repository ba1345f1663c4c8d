/*
 * Submits a check string together with a reason and comment for a member secession, and on success
 * removes the locally stored login values. execute posts the returned text to OnJson, then parse
 * posts either OnSuccess or OnError with the server's result code. All callbacks run through
 * runOnUiThread, so context must be an Activity.
 */
package com.velsalin.net;

import android.app.Activity;
import android.content.Context;

import com.velsalin.utils.Common;
import com.velsalin.utils.JsonUtil;
import com.velsalin.utils.NetManager;
import com.velsalin.utils.SharedPreferenceUtils;

import org.json.JSONObject;

public class NetMemberSecessionCertificationCompare extends Common {
	public void execute(final Context context, final String certification_string, final String reason, final String comment,
			final OnMemberSecessionCertificationCompareListenenr onMemberSecessionCertificationCompareListenenr) {
		final String json = NetManager.execute(context, "json/MemberSecessionCertificationCompare.json.asp?", 
				"CHECK_STRING", certification_string, "REASON", reason, "COMMENT", comment);
		((Activity) context).runOnUiThread(new Runnable() {
			public void run() {
				onMemberSecessionCertificationCompareListenenr.OnJson(json);
			}
		});
		
		// A body that is not valid JSON is reported as OnError(-999).
		try {
			JSONObject jsonObject = new JSONObject(json);
			this.parse(context, jsonObject, onMemberSecessionCertificationCompareListenenr);
		} catch (Exception e) {
			((Activity) context).runOnUiThread(new Runnable() {
				public void run() {
					onMemberSecessionCertificationCompareListenenr.OnError(-999);
				}
			});
		}
	}
	
	private void parse(final Context context, final JSONObject jsonObject, final OnMemberSecessionCertificationCompareListenenr onMemberSecessionCertificationCompareListenenr) {
		if (jsonObject != null) {
			int result = JsonUtil.getJsonInt(jsonObject, "result", -999);
			if (result == 0) {
				((Activity) context).runOnUiThread(new Runnable() {
					public void run() {
						// The three stored values are removed in the same runnable, before
						// OnSuccess runs, so the listener already sees them gone. They are kept
						// when the result is nonzero.
						SharedPreferenceUtils.removeStringValue(context, "member_id");
				    	SharedPreferenceUtils.removeStringValue(context, "login_key");
				    	SharedPreferenceUtils.removeStringValue(context, "member_device_id");
				    	onMemberSecessionCertificationCompareListenenr.OnSuccess();
					}
				});
			} else {
				((Activity) context).runOnUiThread(new Runnable() {
					public void run() {
						// A result of 0 is the only success. Any other value is passed through,
						// including -999 for a missing field.
						onMemberSecessionCertificationCompareListenenr.OnError(JsonUtil.getJsonInt(jsonObject, "result", -999));
					}
				});
			}
			
		} else {
			((Activity) context).runOnUiThread(new Runnable() {
				public void run() {
					onMemberSecessionCertificationCompareListenenr.OnError(-999);
				}
			});
		}
	}
}
