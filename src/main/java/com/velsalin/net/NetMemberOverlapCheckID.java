/*
 * Asks the server whether an email ID is already registered and reports a boolean to the listener
 * on the UI thread. The raw reply is posted to OnJson first. parse then turns a non-zero result
 * into OnError and, on result 0, reads OVERLAP_STATUS to decide the flag.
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
 * Class Name : NetMemberOverlapCheckID
 *
 * 아이디 중복 체크
 */
public class NetMemberOverlapCheckID extends Common {
  public void execute(Context context, String id, OnMemberOverlapCheckListener onMemberOverlapCheckIDListener) {
    // The ID is sent under the EMAIL parameter without any local format check.
    String json = NetManager.execute(context, "json/MemberOverlapCheck_Email.json.asp?", "EMAIL", id);

    //<editor-fold desc="처리: 서버로부터 받은 json정보 출력">
    ((Activity)context).runOnUiThread(new Runnable() {
      @Override
      public void run() {
        onMemberOverlapCheckIDListener.OnJson(json);
      }
    });
    //</editor-fold>

    //<editor-fold desc="처리:아이디 중복 체크">
    NALog.e("JSON : " + json);
    try {
      // A reply that does not parse as a JSON object is reported as OnError(-999).
      JSONObject retJson = new JSONObject(json);
      parse(context, retJson, onMemberOverlapCheckIDListener);
    } catch (Exception e) {
      ((Activity)context).runOnUiThread(new Runnable() {
        @Override
        public void run() {
          onMemberOverlapCheckIDListener.OnError(-999);
        }
      });
    }
    //</editor-fold>
  }

  private void parse(Context context, JSONObject json, OnMemberOverlapCheckListener onMemberOverlapCheckIDListener) {
    if(json != null) {
      if (JsonUtil.getJsonInt(json, "result", -999) != 0) {
        ((Activity)context).runOnUiThread(new Runnable() {
          @Override
          public void run() {
            onMemberOverlapCheckIDListener.OnError(JsonUtil.getJsonInt(json, "result", -999));
          }
        });
      } else {
        // OnSuccess(false) means no overlap. OVERLAP_STATUS 0 or absent gives false, and any other
        // value, for example 1, gives true.
        if (JsonUtil.getJsonInt(json, "OVERLAP_STATUS", 0) == 0) {
          ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
              onMemberOverlapCheckIDListener.OnSuccess(false);
            }
          });
        } else {
          ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
              onMemberOverlapCheckIDListener.OnSuccess(true);
            }
          });
        }
      }
    }
    else {
      ((Activity)context).runOnUiThread(new Runnable() {
        @Override
        public void run() {
          onMemberOverlapCheckIDListener.OnError(-999);
        }
      });
    }
  }

}
