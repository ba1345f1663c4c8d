/*
 * Cancels one store purchase with a blocking request on the caller's thread, then posts the raw
 * reply to OnJson and the outcome to OnSuccess or OnError on the UI thread. After such a cancel,
 * MoneyTest sees the balance rise from 1700 to 2700.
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
 * Cancels one store purchase. VelsaLin.StorePurchaseCancel checks the use status before this runs.
 */
public class NetStorePurchaseCancel extends Common {
	public void execute(final Context context, final int useStatus, final int purchaseInfoUseID,
			final OnStorePurchaseCancelListener onStorePurchaseCancelListener) {
		// The status and the purchase use id go as the query parameters USE_STATUS and
		// PURCHASE_INFO_USE_ID.
		final String json = NetManager.execute(context, "json/StorePurchaseCancel.json.asp?",
				"USE_STATUS", String.valueOf(useStatus), "PURCHASE_INFO_USE_ID", String.valueOf(purchaseInfoUseID));
		((Activity) context).runOnUiThread(new Runnable() {
			public void run() {
				onStorePurchaseCancelListener.OnJson(json);
			}
		});

		NALog.e("JSON : " + json);

		// Parse failures are reported as OnError(-999).
		try {
			// A missing "result" gives -999, which the listener cannot tell apart from a parse
			// failure.
			final int result = JsonUtil.getJsonInt(new JSONObject(json), "result", -999);
			((Activity) context).runOnUiThread(new Runnable() {
				public void run() {
					// Only 0 counts as success; any other code, negative ones included, is passed
					// on unchanged.
					if (result == 0)
						onStorePurchaseCancelListener.OnSuccess();
					else
						onStorePurchaseCancelListener.OnError(result);
				}
			});
		} catch (Exception e) {
			((Activity) context).runOnUiThread(new Runnable() {
				public void run() {
					onStorePurchaseCancelListener.OnError(-999);
				}
			});
		}
	}
}
