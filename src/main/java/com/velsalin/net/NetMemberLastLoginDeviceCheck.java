/*
 * Asks the server whether this device may log in again and reports the outcome to a listener on
 * the UI thread. The request carries no parameters of its own. The raw reply goes to OnJson first,
 * then parse maps result 0 to OnSuccess and any other code to OnError.
 */
package com.velsalin.net;

import android.app.Activity;
import android.content.Context;

import com.velsalin.utils.Common;
import com.velsalin.utils.JsonUtil;
import com.velsalin.utils.NetManager;

import org.json.JSONObject;

/**
 * Class Name : NetMemberLastLoginDeviceCheck
 *
 * 동일기기 재로그인 체크
 */
public class NetMemberLastLoginDeviceCheck extends Common {
  public void execute(Context context, OnMemberLastLoginDeviceCheckListener onMemberLastLoginDeviceCheckListener) {

    String json = NetManager.execute(context, "json/MemberLastLoginDeviceCheck.json.asp?");

    //<editor-fold desc="처리: 서버로부터 받은 json정보 출력">
    ((Activity)context).runOnUiThread(new Runnable() {
      @Override
      public void run() {
        onMemberLastLoginDeviceCheckListener.OnJson(json);
      }
    });
    //</editor-fold>

    //<editor-fold desc="처리:동일기기 재로그인 체크">
    try {
      // Any exception while building the JSONObject or parsing it is reported as OnError(-999),
      // after OnJson has already been posted.
      JSONObject retJson = new JSONObject(json);
      //<editor-fold desc="동일기기 재로그인 체크 파싱">
      parse(context, retJson, onMemberLastLoginDeviceCheckListener);
      //</editor-fold>
    } catch (Exception e) {
      ((Activity)context).runOnUiThread(new Runnable() {
        @Override
        public void run() {
          onMemberLastLoginDeviceCheckListener.OnError(-999);
        }
      });
    }
    //</editor-fold>
  }

  /**
   * A missing result field reads as -999, so it also ends in OnError(-999). The Runnable reads
   * result again from the same object when it runs.
   */
  private void parse(Context context, JSONObject json, OnMemberLastLoginDeviceCheckListener onMemberLastLoginDeviceCheckListener) {
    if(json != null) {
      if (JsonUtil.getJsonInt(json, "result", -999) == 0)
        ((Activity)context).runOnUiThread(new Runnable() {
          @Override
          public void run() {
            onMemberLastLoginDeviceCheckListener.OnSuccess();
          }
        });
      else
        ((Activity)context).runOnUiThread(new Runnable() {
          @Override
          public void run() {
            onMemberLastLoginDeviceCheckListener.OnError(JsonUtil.getJsonInt(json, "result", -999));
          }
        });
    }
    else {
      ((Activity)context).runOnUiThread(new Runnable() {
        @Override
        public void run() {
          onMemberLastLoginDeviceCheckListener.OnError(-999);
        }
      });
    }
  }

}
