/*
 * Requests a certification text for a number and reports back through the listener on the UI
 * thread: OnJson with the raw reply first, then OnSuccess when result is 0, or OnError with that
 * result otherwise.
 */
package com.velsalin.net;

import android.app.Activity;
import android.content.Context;

import com.velsalin.utils.Common;
import com.velsalin.utils.JsonUtil;
import com.velsalin.utils.NALog;
import com.velsalin.utils.NetManager;

import org.json.JSONObject;

/**
 * Asks the server to send a certification code by text message to the given mobile number. The
 * context must be an Activity.
 */
public class NetMobileCertificationInsert extends Common {
	public void execute(final Context context, final String number, final OnMobileCertificationListener onMobileCertificationListener) {
		final String json = NetManager.execute(context, "json/MobileCertificationInsert.json.asp?", "MOBILE_NUMBER", number);
		((Activity) context).runOnUiThread(new Runnable() {
			public void run() {
				onMobileCertificationListener.OnJson(json);
			}
		});

		NALog.e("JSON : " + json);

		// A reply that is not a JSON object, null or empty included, throws here and ends in
		// OnError(-999), still after OnJson.
		try {
			final int result = JsonUtil.getJsonInt(new JSONObject(json), "result", -999);
			((Activity) context).runOnUiThread(new Runnable() {
				public void run() {
					if (result == 0)
						onMobileCertificationListener.OnSuccess();
					else
						onMobileCertificationListener.OnError(result);
				}
			});
		} catch (Exception e) {
			((Activity) context).runOnUiThread(new Runnable() {
				public void run() {
					onMobileCertificationListener.OnError(-999);
				}
			});
		}
	}
}
