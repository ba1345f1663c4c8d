package com.velsalin.net;

import android.app.Activity;
import android.content.Context;

import com.velsalin.utils.Common;
import com.velsalin.utils.JsonUtil;
import com.velsalin.utils.NALog;
import com.velsalin.utils.NetManager;

import org.json.JSONObject;

/**
 * Asks the server whether the nickname is already taken, sending it as MEMBER_NICKNAME. The
 * context must be an Activity.
 */
public class NetMemberOverlapCheckNickname extends Common {
	public void execute(final Context context, final String nickname, final OnMemberOverlapCheckListener onMemberOverlapCheckListener) {
		final String json = NetManager.execute(context, "json/MemberOverlapCheck_Nickname.json.asp?", "MEMBER_NICKNAME", nickname);
		((Activity) context).runOnUiThread(new Runnable() {
			public void run() {
				onMemberOverlapCheckListener.OnJson(json);
			}
		});

		NALog.e("JSON : " + json);

		// Parse failures are reported as OnError(-999).
		try {
			final JSONObject jsonObject = new JSONObject(json);
			final int result = JsonUtil.getJsonInt(jsonObject, "result", -999);
			((Activity) context).runOnUiThread(new Runnable() {
				public void run() {
					// As for the email check, any nonzero OVERLAP_STATUS means the nickname is taken.
					if (result == 0)
						onMemberOverlapCheckListener.OnSuccess(JsonUtil.getJsonInt(jsonObject, "OVERLAP_STATUS", 0) != 0);
					else
						onMemberOverlapCheckListener.OnError(result);
				}
			});
		} catch (Exception e) {
			((Activity) context).runOnUiThread(new Runnable() {
				public void run() {
					onMemberOverlapCheckListener.OnError(-999);
				}
			});
		}
	}
}
