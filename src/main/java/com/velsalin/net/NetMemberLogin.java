/*
 * Sends login credentials, push ID and current Google ID, then turns the reply into a
 * MemberLoginData for the listener. execute posts the raw reply to OnJson and passes the parsed
 * object to parse. parse treats result 0 as success and -200 as a reply that still carries member
 * data, and in both cases saves member ID, login key and device ID to shared preferences before
 * reporting. Any exception while parsing, such as a missing items array, becomes OnError(-999).
 */
package com.velsalin.net;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.velsalin.data.MemberLoginData;
import com.velsalin.utils.Common;
import com.velsalin.utils.JsonUtil;
import com.velsalin.utils.NALog;
import com.velsalin.utils.NetManager;
import com.velsalin.utils.SharedPreferenceUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Class Name : NetMemberLogin
 *
 * 로그인
 */
public class NetMemberLogin extends Common {
  /**
   * context must be an Activity, because every callback is delivered through runOnUiThread on it.
   */
  public void execute(Context context, @NonNull String id, @NonNull String password, @NonNull String pushID, @NonNull String googleID, OnMemberLoginListener onMemberLoginListener) {
    String json = NetManager.execute(context, "json/MemberLogin.json.asp?", "MEMBER_EMAIL", id, "PWD", password, "PUSH_ID", pushID, "CURRENT_GOOGLE_ID", googleID);

    //<editor-fold desc="처리: 서버로부터 받은 json정보 출력">
    ((Activity)context).runOnUiThread(new Runnable() {
      @Override
      public void run() {
        onMemberLoginListener.OnJson(json);
      }
    });
    //</editor-fold>

    //<editor-fold desc="처리:로그인">
    NALog.e("JSON : " + json);
    try {
      JSONObject retJson = new JSONObject(json);
      parse(context, retJson, onMemberLoginListener);
    } catch (Exception e) {
      ((Activity)context).runOnUiThread(new Runnable() {
        @Override
        public void run() {
          onMemberLoginListener.OnError(-999);
        }
      });
    }
    //</editor-fold>
  }

  private void parse(Context context, JSONObject json, OnMemberLoginListener onMemberLoginListener) throws Exception {
    if(json != null) {
      // Codes other than 0 and -200 go straight to OnError without touching stored credentials. A
      // missing result counts as -999 and lands here too.
      if (JsonUtil.getJsonInt(json, "result", -999) != 0
          && JsonUtil.getJsonInt(json, "result", -999) != -200)
      {
        ((Activity)context).runOnUiThread(new Runnable() {
          @Override
          public void run() {
            onMemberLoginListener.OnError(JsonUtil.getJsonInt(json, "result", -999));
          }
        });
      } else {
        // getJSONArray throws when items is absent, and parse declares throws Exception so that
        // failure reaches the catch in execute.
        JSONArray items = json.getJSONArray("items");
        final MemberLoginData memberLoginData = new MemberLoginData();
        // With an empty items array nothing is saved, and OnError receives the result code itself,
        // which here is 0 or -200.
        if (items.length() > 0) {
          // Only the first element is read. Numeric fields default to 0 and text fields to the
          // empty string when absent.
          JSONObject item = items.getJSONObject(0);
          if (item != null) {

            memberLoginData.setMemberID(JsonUtil.getJsonString(item, "MEMBER_ID", ""));
            memberLoginData.setLoginKey(JsonUtil.getJsonString(item, "LOGIN_KEY", ""));
            memberLoginData.setMemberDeviceID(JsonUtil.getJsonString(item, "MEMBER_DEVICE_ID", ""));
            memberLoginData.setGoogleID(JsonUtil.getJsonString(item, "GOOGLE_ID", ""));
            memberLoginData.setMoney(JsonUtil.getJsonInt(item, "MONEY", 0));
            memberLoginData.setMemberNickname(JsonUtil.getJsonString(item, "MEMBER_NICKNAME", ""));
            memberLoginData.setOverlapLoginCount(JsonUtil.getJsonInt(item, "OVERLAP_LOGIN_COUNT", 0));
            memberLoginData.setIsTempPWD(JsonUtil.getJsonInt(item, "IS_TEMP_PWD", 0));
            memberLoginData.setLottoId(JsonUtil.getJsonInt(item, "LOTTO_ID", 0));
            memberLoginData.setLottoMoney(JsonUtil.getJsonInt(item, "LOTTO_MONEY", 0));
            memberLoginData.setLottoExpireDate(JsonUtil.getJsonString(item, "EXPIRE_DATE", ""));

          }

          //<editor-fold desc="memberID, loginKey SharedPreference에 저장">
          SharedPreferenceUtils.saveStringValue(context, "member_id", memberLoginData.getMemberID());
          // Credentials are saved before branching on the result, so a -200 reply still overwrites
          // member_id, login_key and member_device_id with the returned values before
          // OnError(-200) is posted.
          SharedPreferenceUtils.saveStringValue(context, "login_key", memberLoginData.getLoginKey());
          SharedPreferenceUtils.saveStringValue(context, "member_device_id", memberLoginData.getMemberDeviceID());
          //</editor-fold>

          if (JsonUtil.getJsonInt(json, "result", -999) == -200)
            ((Activity)context).runOnUiThread(new Runnable() {
              @Override
              public void run() {
                onMemberLoginListener.OnError(-200);
              }
            });
          else if(JsonUtil.getJsonInt(json, "result", -999) == 0) {
            ((Activity)context).runOnUiThread(new Runnable() {
              @Override
              public void run() {
                onMemberLoginListener.OnSuccess(memberLoginData);
              }
            });
          }
          else {
            ((Activity)context).runOnUiThread(new Runnable() {
              @Override
              public void run() {
                onMemberLoginListener.OnError(JsonUtil.getJsonInt(json, "result", -999));
              }
            });
          }
        } else {
          ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
              onMemberLoginListener.OnError(JsonUtil.getJsonInt(json, "result", -999));
            }
          });
        }
      }
    } else {
      ((Activity)context).runOnUiThread(new Runnable() {
        @Override
        public void run() {
          onMemberLoginListener.OnError(-999);
        }
      });
    }
  }

}
