/*
 * Logs the member in automatically with a push ID and the current Google ID, saves the returned
 * session values in shared preferences and reports a MemberLoginData. isUIThread chooses how
 * callbacks are delivered: true posts each one with runOnUiThread and needs an Activity context,
 * false calls the listener directly on the current thread. The listener receives the raw JSON,
 * then OnSuccess or OnError. Only the first entry of the items array is used.
 */
package com.velsalin.net;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.velsalin.data.MemberLoginData;
import com.velsalin.utils.Common;
import com.velsalin.utils.JsonUtil;
import com.velsalin.utils.NetManager;
import com.velsalin.utils.SharedPreferenceUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class NetMemberAutoLogin extends Common {

    public void execute(final Context context, final @NonNull String pushID, final @NonNull String googleId, final boolean isUIThread, final OnMemberAutoLoginListener onMemberAutoLoginListener) {
        final String json = NetManager.execute(context, "json/MemberAutoLogin.json.asp?", "PUSH_ID", pushID, "CURRENT_GOOGLE_ID", googleId);
        // When the flag is false the context is never cast, so any Context works on that path.
        if(isUIThread) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onMemberAutoLoginListener.OnJson(json);
                }
            });
        }else{
            onMemberAutoLoginListener.OnJson(json);
        }

        // Unparsable replies and JSON errors thrown in parse are reported as -999 on the thread
        // that isUIThread selects.
        try {
            final JSONObject object = new JSONObject(json);
            parse(context, object, isUIThread, onMemberAutoLoginListener);
        } catch (Exception e) {
            if(isUIThread) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onMemberAutoLoginListener.OnError(-999);
                    }
                });
            }else{
                onMemberAutoLoginListener.OnError(-999);
            }
        }
    }

    private void parse(final Context context, final JSONObject object, final boolean isUIThread, final OnMemberAutoLoginListener onMemberAutoLoginListener) throws Exception {
        if (object == null) {
            if(isUIThread) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onMemberAutoLoginListener.OnError(-999);
                    }
                });
            }else{
                onMemberAutoLoginListener.OnError(-999);
            }
        } else {
            // A missing result falls back to -999 and is treated as a server error.
            final int res = JsonUtil.getJsonInt(object, "result", -999);
            if (res == 0) {
                // items is required; getJSONArray throws if it is absent, which ends as
                // OnError(-999) through the catch in execute.
                final JSONArray array = object.getJSONArray("items");

                final MemberLoginData memberLoginData = new MemberLoginData();
                // An empty items array counts as a failure even when result is 0, and only index 0
                // is read.
                if (array.length() > 0){
                    JSONObject jsonObject = array.getJSONObject(0);

                    if (jsonObject != null) {
                        // Missing keys give empty strings or 0, so a sparse entry still counts as
                        // a success.
                        memberLoginData.setMemberID(JsonUtil.getJsonString(jsonObject, "MEMBER_ID", ""));
                        memberLoginData.setLoginKey(JsonUtil.getJsonString(jsonObject, "LOGIN_KEY", ""));
                        memberLoginData.setMemberDeviceID(JsonUtil.getJsonString(jsonObject, "MEMBER_DEVICE_ID", ""));
                        memberLoginData.setGoogleID(JsonUtil.getJsonString(jsonObject, "GOOGLE_ID", ""));
                        memberLoginData.setMoney(JsonUtil.getJsonInt(jsonObject, "MONEY", 0));
                        memberLoginData.setMemberNickname(JsonUtil.getJsonString(jsonObject, "MEMBER_NICKNAME", ""));
                        memberLoginData.setOverlapLoginCount(JsonUtil.getJsonInt(jsonObject, "OVERLAP_LOGIN_COUNT", 0));
                        memberLoginData.setLottoId(JsonUtil.getJsonInt(jsonObject, "LOTTO_ID", 0));
                        memberLoginData.setLottoMoney(JsonUtil.getJsonInt(jsonObject, "LOTTO_MONEY", 0));
                        memberLoginData.setLottoExpireDate(JsonUtil.getJsonString(jsonObject, "EXPIRE_DATE", ""));
                    }

                    if(memberLoginData != null){
                        // The session values are saved before OnSuccess runs, so a listener that
                        // reads these preferences sees the new values; if the keys were absent,
                        // empty strings are saved.
                        SharedPreferenceUtils.saveStringValue(context, "member_id", memberLoginData.getMemberID());
                        SharedPreferenceUtils.saveStringValue(context, "login_key", memberLoginData.getLoginKey());
                        SharedPreferenceUtils.saveStringValue(context, "member_device_id", memberLoginData.getMemberDeviceID());

                        if(isUIThread) {
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    onMemberAutoLoginListener.OnSuccess(memberLoginData);
                                }
                            });
                        }else{
                            onMemberAutoLoginListener.OnSuccess(memberLoginData);
                        }
                    }else{
                        if(isUIThread) {
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    onMemberAutoLoginListener.OnError(-999);
                                }
                            });
                        }else{
                            onMemberAutoLoginListener.OnError(-999);
                        }
                    }
                }else{
                    // Reached when result is 0 but items is empty.
                    if(isUIThread) {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onMemberAutoLoginListener.OnError(-999);
                            }
                        });
                    }else{
                        onMemberAutoLoginListener.OnError(-999);
                    }
                }
            } else {
                if(isUIThread) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The server code is passed through unchanged, e.g. result 5 becomes
                            // OnError(5).
                            onMemberAutoLoginListener.OnError(JsonUtil.getJsonInt(object, "result", -999));
                        }
                    });
                }else{
                    onMemberAutoLoginListener.OnError(JsonUtil.getJsonInt(object, "result", -999));
                }
            }
        }
    }
}
