/*
 * Runs a mobile-number check against the server and reports the outcome to an
 * OnMobileCompareListener on the UI thread. execute waits for NetManager.execute to return the
 * reply, hands the raw text to OnJson, and then parses it. An empty mobile number selects
 * parseNoNumber, which reads the reply as a login record, saves three of its values to shared
 * preferences and returns a MemberLoginData. Any other number selects parse, which returns the
 * number and rejoin flag found in the reply. Each failure is reported through OnError with the
 * server's result code, or with -999.
 */
package com.velsalin.net;

import android.app.Activity;
import android.content.Context;

import com.velsalin.data.MemberLoginData;
import com.velsalin.utils.Common;
import com.velsalin.utils.JsonUtil;
import com.velsalin.utils.NetManager;
import com.velsalin.utils.SharedPreferenceUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class NetMobileCertificationCompare extends Common {
    /**
     * Every callback casts context to Activity, so context must be an Activity. The listener first
     * gets OnJson, then one OnSuccess or OnError, all posted through runOnUiThread in the order
     * they are created.
     */
    public void execute(final Context context, String checkString, String mobileNumber, final OnMobileCompareListener onMobileCompareListener) {
        final String json = NetManager.execute(context, "json/MobileCertificationCompare.json.asp?", "CHECK_STRING", checkString, "MOBILE_NUMBER", mobileNumber);

        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The raw reply is delivered before any parsing, even when it turns out not to be
                // valid JSON.
                onMobileCompareListener.OnJson(json);
            }
        });

        try {
            // A reply that is not a JSON object throws here, and the catch below reports it as
            // OnError(-999).
            JSONObject jsonObject = new JSONObject(json);
            // An empty number selects the login-record format of the reply. A null number throws
            // NullPointerException here, which also ends in OnError(-999).
            if(mobileNumber.length() == 0) {
                parseNoNumber(context, jsonObject, onMobileCompareListener);
            } else {
                parse(context, jsonObject, onMobileCompareListener);
            }
        } catch (final Exception e) {
            ((Activity)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onMobileCompareListener.OnError(-999);
                }
            });
        }
    }

    private void parse(final Context context, final JSONObject jsonObject, final OnMobileCompareListener onMobileCompareListener) throws Exception {
        if(jsonObject != null) {
            // A reply with no result key defaults to -999, so it is reported as an error with that
            // code.
            if (JsonUtil.getJsonInt(jsonObject, "result", -999) == 0) {
                // The number passed to OnSuccess comes from the reply, not from the mobileNumber
                // argument. A missing IS_REJOIN is passed on as 0.
                final String mobileNumber = JsonUtil.getJsonString(jsonObject, "MOBILE_NUMBER", "");
                final int isRejoin        = JsonUtil.getJsonInt(jsonObject, "IS_REJOIN", 0);
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onMobileCompareListener.OnSuccess(mobileNumber, isRejoin);
                    }
                });
            } else {
                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The code is read again inside the runnable. It equals the value tested
                        // above because jsonObject is not modified in between.
                        onMobileCompareListener.OnError(JsonUtil.getJsonInt(jsonObject, "result", -999));
                    }
                });
            }
        } else {
            ((Activity)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onMobileCompareListener.OnError(-999);
                }
            });
        }
    }

    private void parseNoNumber(final Context context, final JSONObject jsonObject, final OnMobileCompareListener onMobileCompareListener) throws Exception {
        if(jsonObject != null) {
            if (JsonUtil.getJsonInt(jsonObject, "result", -999) == 0) {
                // getJSONArray throws when items is absent or is not an array. The exception
                // propagates to execute and becomes OnError(-999).
                final JSONArray jsonArray = jsonObject.getJSONArray("items");
                final MemberLoginData memberLoginData = new MemberLoginData();
                // Only element 0 is used, and any further elements are ignored. An empty array is
                // treated as a failure with -999 even though result was 0.
                if(jsonArray.length() > 0) {
                    memberLoginData.setMemberID(JsonUtil.getJsonString(jsonArray.getJSONObject(0), "MEMBER_ID", ""));
                    memberLoginData.setLoginKey(JsonUtil.getJsonString(jsonArray.getJSONObject(0), "LOGIN_KEY", ""));
                    memberLoginData.setMemberDeviceID(JsonUtil.getJsonString(jsonArray.getJSONObject(0), "MEMBER_DEVICE_ID", ""));
                    memberLoginData.setGoogleID(JsonUtil.getJsonString(jsonArray.getJSONObject(0), "GOOGLE_ID", ""));
                    memberLoginData.setMoney(JsonUtil.getJsonInt(jsonArray.getJSONObject(0), "MONEY", 0));
                    memberLoginData.setMemberNickname(JsonUtil.getJsonString(jsonArray.getJSONObject(0), "MEMBER_NICKNAME", ""));
                    memberLoginData.setOverlapLoginCount(JsonUtil.getJsonInt(jsonArray.getJSONObject(0), "OVERLAP_LOGIN_COUNT", 0));
                    memberLoginData.setIsTempPWD(JsonUtil.getJsonInt(jsonArray.getJSONObject(0), "IS_TEMP_PWD", 0));

                    // These three values are written before OnSuccess is posted, so the listener
                    // can already read them back from shared preferences when it runs.
                    SharedPreferenceUtils.saveStringValue(context, "member_id", memberLoginData.getMemberID());
                    SharedPreferenceUtils.saveStringValue(context, "login_key", memberLoginData.getLoginKey());
                    SharedPreferenceUtils.saveStringValue(context, "member_device_id", memberLoginData.getMemberDeviceID());

                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onMobileCompareListener.OnSuccess(memberLoginData);
                        }
                    });
                } else {
                    ((Activity)context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onMobileCompareListener.OnError(-999);
                        }
                    });
                }
            } else {
                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onMobileCompareListener.OnError(JsonUtil.getJsonInt(jsonObject, "result", -999));
                    }
                });
            }
        } else {
            ((Activity)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onMobileCompareListener.OnError(-999);
                }
            });
        }
    }
}
