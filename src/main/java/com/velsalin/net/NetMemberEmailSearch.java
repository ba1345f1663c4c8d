/*
 * Looks up a member's email by mobile number and hands it to the listener. Numbers of nine
 * characters or fewer are rejected before any request, with OnError(-999) and no OnJson call.
 * Longer numbers are sent, and the reply is logged, parsed and answered with OnSuccess carrying
 * MEMBER_EMAIL or OnError with a code. Every callback goes through runOnUiThread, so the context
 * must be an Activity.
 */
package com.velsalin.net;

import android.app.Activity;
import android.content.Context;

import com.velsalin.utils.Common;
import com.velsalin.utils.JsonUtil;
import com.velsalin.utils.NALog;
import com.velsalin.utils.NetManager;

import org.json.JSONObject;

public class NetMemberEmailSearch extends Common {

    public void execute(final Context context, final String number, final OnMemberEmailSearchListener onMemberEmailSearchListener) {
        // The length counts characters, not digits: "0101234567" (10) passes and "010123456" (9)
        // does not; a null number throws NullPointerException to the caller.
        if(number.length() > 9) {
            final String json = NetManager.execute(context, "json/MemberEmailSearch.json.asp?", "MOBILE_NUMBER", number);
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onMemberEmailSearchListener.OnJson(json);
                }
            });

            NALog.e("JSON : " + json);

            try {
                final JSONObject object = new JSONObject(json);
                parse(context, object, onMemberEmailSearchListener);
            } catch (Exception e) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onMemberEmailSearchListener.OnError(-999);
                    }
                });
            }
        }else{
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onMemberEmailSearchListener.OnError(-999);
                }
            });
        }
    }

    private void parse(final Context context, final JSONObject object, final OnMemberEmailSearchListener onMemberEmailSearchListener) {
        if (object == null) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onMemberEmailSearchListener.OnError(-999);
                }
            });
        } else {
            final int res = JsonUtil.getJsonInt(object, "result", -999);
            if (res == 0) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A success reply without MEMBER_EMAIL yields an empty string rather than
                        // an error.
                        onMemberEmailSearchListener.OnSuccess(JsonUtil.getJsonString(object, "MEMBER_EMAIL", ""));
                    }
                });
            } else {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Non-zero result codes pass through unchanged, and a missing one gives
                        // -999.
                        onMemberEmailSearchListener.OnError(JsonUtil.getJsonInt(object, "result", -999));
                    }
                });
            }
        }
    }
}
