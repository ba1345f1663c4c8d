/*
 * Sends a password-find request for a member identified by email and phone number, and reports the
 * outcome to a listener on the UI thread. The email is pattern-checked locally first, and a bad
 * one ends in OnErrorEmailPattern with no request. Otherwise the raw reply goes to OnJson, and
 * parse maps result 0 to OnSuccess and any other code to OnError.
 */
package com.velsalin.net;

import android.app.Activity;
import android.content.Context;

import com.velsalin.utils.Common;
import com.velsalin.utils.JsonUtil;
import com.velsalin.utils.NALog;
import com.velsalin.utils.VelsaLinUtils;
import com.velsalin.utils.NetManager;

import org.json.JSONObject;

/**
 * Class Name : NetMemberPwdFind
 *
 * 비밀번호찾기
 * 1. 이메일과 휴대폰 번호로 비밀번호 찾기
 */
public class NetMemberPwdFind extends Common {
  public void execute(Context context, String email, String hp, OnPasswordFindListener onPasswordFindListener) {

    if (!VelsaLinUtils.emailPatternCheck(email)) {
      ((Activity)context).runOnUiThread(new Runnable() {
        @Override
        public void run() {
          onPasswordFindListener.OnErrorEmailPattern();
        }
      });
      return;
    }

    // Only the email is validated here. hp is sent as given, even when empty.
    String json = NetManager.execute(context, "json/MemberPwdFind.json.asp?", "EMAIL", email, "HP", hp);

    //<editor-fold desc="처리: 서버로부터 받은 json정보 출력">
    ((Activity)context).runOnUiThread(new Runnable() {
      @Override
      public void run() {
        onPasswordFindListener.OnJson(json);
      }
    });
    //</editor-fold>

    //<editor-fold desc="처리:비밀번호찾기">
    NALog.e("JSON : " + json);
    try {
      JSONObject retJson = new JSONObject(json);
      parse(context, retJson, onPasswordFindListener);
    } catch (Exception e) {
      ((Activity)context).runOnUiThread(new Runnable() {
        @Override
        public void run() {
          onPasswordFindListener.OnError(-999);
        }
      });
    }
    //</editor-fold>
  }

  private void parse(Context context, JSONObject json, OnPasswordFindListener onPasswordFindListener) throws Exception {
    if(json != null) {
      // A missing result field yields -999. A reply that is not a JSON object also ends in
      // OnError(-999) through the catch in execute.
      final int ret = JsonUtil.getJsonInt(json, "result", -999);

      if (ret != 0) {
        ((Activity)context).runOnUiThread(new Runnable() {
          @Override
          public void run() {
            onPasswordFindListener.OnError(ret);
          }
        });
      } else {
        ((Activity)context).runOnUiThread(new Runnable() {
          @Override
          public void run() {
            onPasswordFindListener.OnSuccess();
          }
        });
      }
    }
    else {
      ((Activity)context).runOnUiThread(new Runnable() {
        @Override
        public void run() {
          onPasswordFindListener.OnError(-999);
        }
      });
    }
  }

}
