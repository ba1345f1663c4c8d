package com.velsalin.net;

import android.app.Activity;
import android.content.Context;

import com.velsalin.VelsaLin;
import com.velsalin.utils.Common;
import com.velsalin.utils.JsonUtil;
import com.velsalin.utils.NALog;
import com.velsalin.utils.NetManager;

import org.json.JSONObject;

/**
 * Logs the stored member out. On success the stored login is cleared, as after secession.
 */
public class NetMemberLogout extends Common {
	public void execute(final Context context, final OnMemberLogoutListener onMemberLogoutListener) {
		final String json = NetManager.execute(context, "json/MemberLogout.json.asp?");
		((Activity) context).runOnUiThread(new Runnable() {
			public void run() {
				onMemberLogoutListener.OnJson(json);
			}
		});

		NALog.e("JSON : " + json);

		// Parse failures are reported as OnError(-999).
		try {
			final int result = JsonUtil.getJsonInt(new JSONObject(json), "result", -999);
			((Activity) context).runOnUiThread(new Runnable() {
				public void run() {
					// member_id, login_key and member_device_id are removed before OnSuccess, so
					// the listener runs logged out.
					if (result == 0) {
						VelsaLin.removeMemberData(context);
						onMemberLogoutListener.OnSuccess();
					} else
						onMemberLogoutListener.OnError(result);
				}
			});
		} catch (Exception e) {
			((Activity) context).runOnUiThread(new Runnable() {
				public void run() {
					onMemberLogoutListener.OnError(-999);
				}
			});
		}
	}
}
