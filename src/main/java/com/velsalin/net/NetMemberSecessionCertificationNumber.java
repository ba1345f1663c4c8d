/*
 * Requests the certification string for a member secession and returns it through
 * OnMemberSecessionCertificationNumberListenenr. execute sends no parameters and posts the
 * returned text to OnJson. parse posts OnSuccess with CERTIFICATION_STRING when result is 0, or
 * OnError otherwise, all on the UI thread, so context must be an Activity.
 */
package com.velsalin.net;

import android.app.Activity;
import android.content.Context;

import com.velsalin.utils.Common;
import com.velsalin.utils.JsonUtil;
import com.velsalin.utils.NetManager;

import org.json.JSONObject;

public class NetMemberSecessionCertificationNumber extends Common {
	public void execute(final Context context, final OnMemberSecessionCertificationNumberListenenr onMemberSecessionCertificationNumberListenenr) {
		final String json = NetManager.execute(context, "json/MemberSecessionCertificationNumber.json.asp?");
		((Activity) context).runOnUiThread(new Runnable() {
			public void run() {
				onMemberSecessionCertificationNumberListenenr.OnJson(json);
			}
		});
		
		// A non-JSON body becomes OnError(-999), posted after OnJson.
		try {
			JSONObject jsonObject = new JSONObject(json);
			this.parse(context, jsonObject, onMemberSecessionCertificationNumberListenenr);
		} catch (Exception e) {
			((Activity) context).runOnUiThread(new Runnable() {
				public void run() {
					onMemberSecessionCertificationNumberListenenr.OnError(-999);
				}
			});
		}
		
	}
	
	private void parse(final Context context, final JSONObject jsonObject, final OnMemberSecessionCertificationNumberListenenr onMemberSecessionCertificationNumberListenenr) {
		if (jsonObject != null) {
			int result = JsonUtil.getJsonInt(jsonObject, "result", -999);
			if (result == 0) {
				((Activity) context).runOnUiThread(new Runnable() {
					public void run() {
						// A success body without CERTIFICATION_STRING yields an empty string
						// rather than an error.
						onMemberSecessionCertificationNumberListenenr.OnSuccess(JsonUtil.getJsonString(jsonObject, "CERTIFICATION_STRING", ""));
					}
				});
			} else {
				((Activity) context).runOnUiThread(new Runnable() {
					public void run() {
						// Any nonzero result arrives unchanged, so 7 gives OnError(7); a missing
						// result arrives as -999.
						onMemberSecessionCertificationNumberListenenr.OnError(JsonUtil.getJsonInt(jsonObject, "result", -999));
					}
				});
			}
		} else {
			((Activity) context).runOnUiThread(new Runnable() {
				public void run() {
					onMemberSecessionCertificationNumberListenenr.OnError(-999);
				}
			});
		}
	}
}
