/*
 * Sends the device's Google ID to the server and reports only whether the update succeeded. The
 * request blocks the calling thread and the reply is logged. The listener gets the raw JSON,
 * followed by OnSuccess with no data or OnError with a code, each posted with runOnUiThread on an
 * Activity context.
 */
package com.velsalin.net;

import android.app.Activity;
import android.content.Context;

import com.velsalin.utils.Common;
import com.velsalin.utils.JsonUtil;
import com.velsalin.utils.NALog;
import com.velsalin.utils.NetManager;

import org.json.JSONObject;

public class NetMemberDeviceGoogleIDUpdate extends Common {

    public void execute(final Context context, final String googleID, final OnMemberDeviceGoogleIDUpdateListener onMemberDeviceGoogleIDUpdateListener) {
        final String json = NetManager.execute(context, "json/MemberDeviceGoogleIDUpdate.json.asp?", "GOOGLE_ID", googleID);
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onMemberDeviceGoogleIDUpdateListener.OnJson(json);
            }
        });

        NALog.e("JSON : " + json);

        // A reply that is null or not valid JSON is reported as -999.
        try {
            final JSONObject object = new JSONObject(json);
            parse(context, object, onMemberDeviceGoogleIDUpdateListener);
        } catch (Exception e) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onMemberDeviceGoogleIDUpdateListener.OnError(-999);
                }
            });
        }
    }

    private void parse(final Context context, final JSONObject object, final OnMemberDeviceGoogleIDUpdateListener onMemberDeviceGoogleIDUpdateListener) {
        if (object == null) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onMemberDeviceGoogleIDUpdateListener.OnError(-999);
                }
            });
        } else {
            // Only result 0 means success, and no other field of the reply is read; a reply
            // without result is treated as error -999.
            final int res = JsonUtil.getJsonInt(object, "result", -999);
            if (res == 0) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onMemberDeviceGoogleIDUpdateListener.OnSuccess();
                    }
                });
            } else {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onMemberDeviceGoogleIDUpdateListener.OnError(JsonUtil.getJsonInt(object, "result", -999));
                    }
                });
            }
        }
    }
}
