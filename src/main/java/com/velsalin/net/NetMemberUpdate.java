/*
 * Updates the member's sex and birth date. execute converts the MemberSex value with transSexValue
 * and sends it with the birth year, month and day. It then logs the returned text and posts it to
 * OnJson. parse posts OnSuccess when result is 0, or OnError with the result code otherwise, all
 * through runOnUiThread, so context must be an Activity.
 */
package com.velsalin.net;

import android.app.Activity;
import android.content.Context;

import com.velsalin.utils.Common;
import com.velsalin.utils.JsonUtil;
import com.velsalin.utils.NALog;
import com.velsalin.utils.NetManager;

import org.json.JSONObject;

public class NetMemberUpdate extends Common {
	public void execute(final Context context, final MemberSex sex, final int birth_year, final int birth_month, final int birth_day,
			final OnMemberUpdateListener onMemberUpdateListener) {
		// A null sex throws NullPointerException from the switch in transSexValue. This happens
		// before any request is made and outside the try below.
		final String json = NetManager.execute(context, "json/MemberUpdate.json.asp?", "SEX", transSexValue(sex), 
				"BIRTH_YEAR", String.valueOf(birth_year), "BIRTH_MONTH", String.valueOf(birth_month), "BIRTH_DAY", String.valueOf(birth_day));
		
		((Activity) context).runOnUiThread(new Runnable() {
			public void run() {
				onMemberUpdateListener.OnJson(json);
			}
		});
		
		NALog.e("JSON : " + json);
		
		try {
			JSONObject jsonObject = new JSONObject(json);
			this.parse(context, jsonObject, onMemberUpdateListener);
		} catch (Exception e) {
			((Activity) context).runOnUiThread(new Runnable() {
				public void run() {
					onMemberUpdateListener.OnError(-999);
				}
			});
		}
	}
	
	private void parse(final Context context, final JSONObject jsonObject, final OnMemberUpdateListener onMemberUpdateListener) throws Exception {
		if (jsonObject != null) {
			int result = JsonUtil.getJsonInt(jsonObject, "result", -999);
			if (result == 0) {
				((Activity) context).runOnUiThread(new Runnable() {
					public void run() {
						onMemberUpdateListener.OnSuccess();
					}
				});
				
			} else {
				((Activity) context).runOnUiThread(new Runnable() {
					public void run() {
						onMemberUpdateListener.OnError(JsonUtil.getJsonInt(jsonObject, "result", -999));
					}
				});
			}
		} else {
			((Activity) context).runOnUiThread(new Runnable() {
				public void run() {
					onMemberUpdateListener.OnError(-999);
				}
			});
		}
	}
	
	/**
	 * Maps MALE to "1", FEMALE to "2" and every other value to "0", the same codes NetMemberView
	 * reads back.
	 */
	private String transSexValue(MemberSex sex) {
		String sexString = "0";
		switch(sex) {
		case MALE:
			sexString = "1";
			break;
		case FEMALE:
			sexString = "2";
			break;
		default:
			sexString = "0";
			break;
		}
		return sexString;
	}
}
