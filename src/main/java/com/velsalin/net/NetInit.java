/*
 * Runs the app's start-up request and turns the reply into an InitData settings object. execute
 * sends the device's network status as CELLULAR_DATA_TYPE, waits for the reply on the calling
 * thread, logs it and then parses it. Every callback is posted with runOnUiThread, so the context
 * must be an Activity. The listener receives the raw JSON first, then OnSuccess with the filled
 * InitData or OnError with a code.
 */
package com.velsalin.net;

import android.app.Activity;
import android.content.Context;

import com.velsalin.data.InitData;
import com.velsalin.utils.Common;
import com.velsalin.utils.JsonUtil;
import com.velsalin.utils.NALog;
import com.velsalin.utils.VelsaLinUtils;
import com.velsalin.utils.NetManager;

import org.json.JSONObject;

public class NetInit extends Common {

    public void execute(final Context context, final OnMemberInitListener onMemberInitListener) {
        // The value from checkNetworkStatus is sent in its decimal string form.
        final String cellularDataType = String.valueOf(VelsaLinUtils.checkNetworkStatus(context));
        final String json = NetManager.execute(context, "init.asp?", "CELLULAR_DATA_TYPE", cellularDataType);
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onMemberInitListener.OnJson(json);
            }
        });

        // Logs the whole reply before parsing, including a null or malformed one.
        NALog.e("JSON : " + json);

        // A null or malformed reply makes the JSONObject constructor throw, which reaches the
        // catch and reports -999.
        try {
            final JSONObject object = new JSONObject(json);
            parse(context, object, onMemberInitListener);
        } catch (Exception e) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onMemberInitListener.OnError(-999);
                }
            });
        }
    }

    private void parse(final Context context, final JSONObject object, final OnMemberInitListener onMemberInitListener) throws Exception {
        if (object == null) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onMemberInitListener.OnError(-999);
                }
            });
        } else {
            // A missing result defaults to -999, so such a reply goes to the error branch.
            final int res = JsonUtil.getJsonInt(object, "result", -999);
            if (res == 0) {
                // Every field is read with a default, so a missing key leaves false, 0 or an empty
                // string instead of failing the whole init.
                final InitData initData = new InitData();
                initData.setUseBatteryCheck(JsonUtil.getJsonBoolean(object, "USE_BATTERY_CHECK", false));
                initData.setUseCompulsoryUpdate(JsonUtil.getJsonInt(object, "USE_COMPULSORY_UPDATE", 0));
                initData.setRecommendMissionMent(JsonUtil.getJsonString(object, "AUTO_CHARGE_MENT", ""));
                initData.setVersion(JsonUtil.getJsonString(object, "VERSION", ""));
                initData.setCompulsoryMarkertMoveURL(JsonUtil.getJsonString(object, "COMPULSORY_MARKET_MOVE_URL", ""));
                initData.setHelpID(JsonUtil.getJsonInt(object, "HELP_ID", 0));
                initData.setNoticeID(JsonUtil.getJsonInt(object, "NOTICE_ID", 0));
                initData.setFriendRecommendMent(JsonUtil.getJsonString(object, "FRIEND_RECOMMEND_MENT", ""));
                initData.setFriendChargeImage(JsonUtil.getJsonString(object, "FRIEND_CHARGE_IMAGE", ""));
                initData.setUseScratchLotto(JsonUtil.getJsonInt(object, "USE_SCRATCH_LOTTO", 0));
                initData.setUseNAS(JsonUtil.getJsonBoolean(object, "IS_USE_NAS", false));
                initData.setUseIGAW(JsonUtil.getJsonBoolean(object, "IS_USE_IGAW", false));
                initData.setUseTNK(JsonUtil.getJsonBoolean(object, "IS_USE_TNK", false));

                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onMemberInitListener.OnSuccess(initData);
                    }
                });
            } else {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Reads result again inside the Runnable; this gives the same value as
                        // res, so a code such as 2 arrives as OnError(2).
                        onMemberInitListener.OnError(JsonUtil.getJsonInt(object, "result", -999));
                    }
                });
            }
        }
    }

}
