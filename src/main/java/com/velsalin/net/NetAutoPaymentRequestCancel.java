/*
 * Sends one money use id to the AutoPaymentRequestCancel endpoint on the caller's thread. It then
 * posts to the UI thread, first OnJson with the raw reply, then OnSuccess when result is 0 or
 * OnError with the server's code.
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
 * Ends the automatic payment request of one money use record.
 */
public class NetAutoPaymentRequestCancel extends Common {
	/**
	 * The request blocks the thread that calls execute. The context is cast to Activity for every
	 * callback.
	 */
	public void execute(final Context context, final int moneyUseID,
			final OnAutoPaymentRequestCancelListener onAutoPaymentRequestCancelListener) {
		final String json = NetManager.execute(context, "json/AutoPaymentRequestCancel.json.asp?",
				"MONEY_USE_ID", String.valueOf(moneyUseID));
		((Activity) context).runOnUiThread(new Runnable() {
			public void run() {
				onAutoPaymentRequestCancelListener.OnJson(json);
			}
		});

		NALog.e("JSON : " + json);

		// Parse failures are reported as OnError(-999).
		try {
			// A reply that lacks "result" yields -999, the same code as a parse failure; for
			// example, {} ends in OnError(-999).
			final int result = JsonUtil.getJsonInt(new JSONObject(json), "result", -999);
			((Activity) context).runOnUiThread(new Runnable() {
				public void run() {
					if (result == 0)
						onAutoPaymentRequestCancelListener.OnSuccess();
					else
						onAutoPaymentRequestCancelListener.OnError(result);
				}
			});
		} catch (Exception e) {
			((Activity) context).runOnUiThread(new Runnable() {
				public void run() {
					onAutoPaymentRequestCancelListener.OnError(-999);
				}
			});
		}
	}
}
