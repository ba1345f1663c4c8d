/*
 * Changes a member's password after two local checks, then reports the server's result on the UI
 * thread. execute rejects a new password that differs from its confirmation, then one equal to the
 * old password, each through its own callback and without a request. Otherwise it sends old and
 * new passwords, posts the raw reply to OnJson and lets parse map result 0 to OnSuccess and any
 * other code to OnError.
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
 * Class Name : NetMemberPwdChange
 *
 * 비밀번호변경
 */
public class NetMemberPwdChange extends Common {
  /**
   * The confirmation check runs first, so when both checks would fail only OnNewPwdDisagree is
   * delivered. Both comparisons use case-sensitive String.equals.
   */
  public void execute(Context context, String oldPwd, String newPwd, String newPwdConfirm, OnMemberPasswordChangeListener onMemberPasswordChangeListener) {

    //<editor-fold desc="변경할 비밀번호 일치확인">
    if(!newPwd.equals(newPwdConfirm)) {
      ((Activity)context).runOnUiThread(new Runnable() {
        @Override
        public void run() {
          onMemberPasswordChangeListener.OnNewPwdDisagree();
        }
      });
      return;
    }
    //</editor-fold>

    //<editor-fold desc="기존비밀번호와 신규비밀번호 중복체크">
    if(oldPwd.equals(newPwd)) {
      ((Activity)context).runOnUiThread(new Runnable() {
        @Override
        public void run() {
          onMemberPasswordChangeListener.OnOverlapNewPwd();
        }
      });
      return;
    }
    //</editor-fold>

    String json = NetManager.execute(context, "json/MemberPwdChange.json.asp?", "OLD_PWD", oldPwd, "NEW_PWD", newPwd);

    //<editor-fold desc="처리: 서버로부터 받은 json정보 출력">
    ((Activity)context).runOnUiThread(new Runnable() {
      @Override
      public void run() {
        onMemberPasswordChangeListener.OnJson(json);
      }
    });
    //</editor-fold>

    //<editor-fold desc="비밀번호변경 파싱">
    NALog.e("JSON : " + json);
    try {
      // A reply that does not parse as a JSON object ends in OnError(-999) through the catch
      // below.
      JSONObject retJson = new JSONObject(json);
      parse(context, retJson, onMemberPasswordChangeListener);
    } catch (Exception e) {
      ((Activity)context).runOnUiThread(new Runnable() {
        @Override
        public void run() {
          onMemberPasswordChangeListener.OnError(-999);
        }
      });
    }
    //</editor-fold>
  }

  private void parse(Context context, JSONObject json, OnMemberPasswordChangeListener onMemberPasswordChangeListener) throws Exception {
    if(json != null) {

      // result is read once into a final local so the posted Runnable can use it. A missing field
      // yields -999.
      final int ret = JsonUtil.getJsonInt(json, "result", -999);

      if (ret != 0) {
        ((Activity)context).runOnUiThread(new Runnable() {
          @Override
          public void run() {
            onMemberPasswordChangeListener.OnError(ret);
          }
        });
      } else {
        ((Activity)context).runOnUiThread(new Runnable() {
          @Override
          public void run() {
            onMemberPasswordChangeListener.OnSuccess();
          }
        });
      }
    }
    else {
      ((Activity)context).runOnUiThread(new Runnable() {
        @Override
        public void run() {
          onMemberPasswordChangeListener.OnError(-999);
        }
      });
    }
  }

}
