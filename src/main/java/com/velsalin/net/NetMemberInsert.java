/*
 * Validates a sign-up form, clears any stored login, sends the sign-up request and turns the
 * server reply into listener callbacks. execute checks the form locally and reports the first
 * failure through OnError before any network call. It then builds the request parameters, whose
 * set depends on the app variant VelsaLinUtils.isUseApp reports, and passes a parsed reply to
 * parse, which stores the returned credentials. Every callback is posted through runOnUiThread, so
 * context must be an Activity. When a reply arrives, OnJson is posted before the final outcome.
 */
package com.velsalin.net;

import android.app.Activity;
import android.content.Context;

import com.velsalin.data.MemberJoinData;
import com.velsalin.utils.Common;
import com.velsalin.utils.JsonUtil;
import com.velsalin.utils.NALog;
import com.velsalin.utils.VelsaLinUtils;
import com.velsalin.utils.NetManager;
import com.velsalin.utils.SharedPreferenceUtils;

import org.json.JSONObject;

/**
 * Class Name : NetMemberInsert
 *
 * 회원가입
 */
public class NetMemberInsert extends Common {
  /**
   * Checks run in the order ID, password, Google ID, birth date, and only the first failure is
   * reported: -901 for an empty ID or password, -900 for a malformed Google ID, -902 for an
   * invalid date.
   */
  public void execute(Context context, MemberJoinData joinData, OnMemberInsertListener onMemberInsertListener) {

    //<editor-fold desc="인자값 체크 : ID,PW,구글ID,생년월일">
    if (joinData.getID() == null || joinData.getID().length() == 0) {
      ((Activity)context).runOnUiThread(new Runnable() {
        @Override
        public void run() {
          onMemberInsertListener.OnError(-901);
        }
      });
      return;
    }

    if (joinData.getPassword() == null || joinData.getPassword().length() == 0) {
      ((Activity)context).runOnUiThread(new Runnable() {
        @Override
        public void run() {
          onMemberInsertListener.OnError(-901);
        }
      });
      return;
    }

    // An empty Google ID skips the pattern check, so it is optional; only a non-empty value must
    // match the email pattern.
    if(joinData.getGoogleID().length() > 0 && !VelsaLinUtils.emailPatternCheck(joinData.getGoogleID())) {
      ((Activity)context).runOnUiThread(new Runnable() {
        @Override
        public void run() {
          onMemberInsertListener.OnError(-900);
        }
      });
      return;
    }

    if(!birthCheck(joinData.getBirthYear(), joinData.getBirthMonth(), joinData.getBirthDay())) {
      ((Activity)context).runOnUiThread(new Runnable() {
        @Override
        public void run() {
          onMemberInsertListener.OnError(-902);
        }
      });
      return;
    }
    //</editor-fold>

    //<editor-fold desc="로그인키 삭제">
    SharedPreferenceUtils.removeStringValue(context, "member_id");
    // Stored member_id, login_key and member_device_id are removed before the request, so a
    // sign-up that fails later leaves none of them behind; parse writes them back only on result
    // 0.
    SharedPreferenceUtils.removeStringValue(context, "login_key");
    SharedPreferenceUtils.removeStringValue(context, "member_device_id");
    //</editor-fold>

    String json = null;

    // mobileNumber stays the empty string unless the form holds a non-empty number, which is then
    // sent unchanged.
    String mobileNumber = "";
    if(!joinData.getMobileNumber().isEmpty())
      mobileNumber = joinData.getMobileNumber();

    // AUTO_CASH sends the common fields, and LOCKSCREEN adds PROFILE_IMAGE and PICTURE_VIEW_TYPE.
    // For any other variant json stays null and the else branch reports -999. Birth parts go out
    // as decimal strings, so an unset year is sent as "0".
    if(VelsaLinUtils.isUseApp(context) == USE_APP.AUTO_CASH)
      json = NetManager.execute(context, "json/MemberInsert.json.asp?", "MEMBER_EMAIL", joinData.getID(), "PWD", joinData.getPassword(), "MEMBER_NICKNAME", joinData.getNickname(), "SEX", transSexValue(joinData.getSex()), "BIRTH_YEAR", String.valueOf(joinData.getBirthYear()), "BIRTH_MONTH", String.valueOf(joinData.getBirthMonth()), "BIRTH_DAY", String.valueOf(joinData.getBirthDay()), "GOOGLE_ID", joinData.getGoogleID(), "RECOMMENDER_MEMBER_NICKNAME", joinData.getRecommenderMemberNickname(), "PUSH_ID", joinData.getPushID(), "MOBILE_NUMBER", mobileNumber);
    else if(VelsaLinUtils.isUseApp(context) == USE_APP.LOCKSCREEN)
      json = NetManager.execute(context, "json/MemberInsert.json.asp?", "MEMBER_EMAIL", joinData.getID(), "PWD", joinData.getPassword(), "MEMBER_NICKNAME", joinData.getNickname(), "SEX", transSexValue(joinData.getSex()), "BIRTH_YEAR", String.valueOf(joinData.getBirthYear()), "BIRTH_MONTH", String.valueOf(joinData.getBirthMonth()), "BIRTH_DAY", String.valueOf(joinData.getBirthDay()), "GOOGLE_ID", joinData.getGoogleID(), "RECOMMENDER_MEMBER_NICKNAME", joinData.getRecommenderMemberNickname(), "PUSH_ID", joinData.getPushID(), "MOBILE_NUMBER", mobileNumber, "PROFILE_IMAGE", joinData.getProfileImage(), "PICTURE_VIEW_TYPE", String.valueOf(joinData.getPictureViewType()));

    if (json != null) {
      final String tempJson = json;

      //<editor-fold desc="처리: 서버로부터 받은 json정보 출력">
      ((Activity)context).runOnUiThread(new Runnable() {
        @Override
        public void run() {
          onMemberInsertListener.OnJson(tempJson);
        }
      });
      //</editor-fold>

      //<editor-fold desc="처리:회원가입">
      NALog.e("JSON : " + json);
      // A reply that does not parse as a JSON object, or any exception from parse, is reported as
      // OnError(-999) after OnJson was already posted.
      try {

        JSONObject retJson = new JSONObject(json);
        //<editor-fold desc="회원가입 파싱">
        parse(context, retJson, onMemberInsertListener);
        //</editor-fold>
      } catch (Exception e) {
        ((Activity)context).runOnUiThread(new Runnable() {
          @Override
          public void run() {
            onMemberInsertListener.OnError(-999);
          }
        });
      }
      //</editor-fold>
    } else {
      ((Activity)context).runOnUiThread(new Runnable() {
        @Override
        public void run() {
          onMemberInsertListener.OnError(-999);
        }
      });
    }
  }

  /**
   * A non-zero result is passed on as the error code, and a missing field gives -999. On result 0
   * the three returned values, each defaulting to the empty string, are saved under the keys
   * execute cleared. Only the member ID and login key reach OnSuccess.
   */
  private void parse(Context context, JSONObject json, OnMemberInsertListener onMemberInsertListener) {
    if(json != null) {
      if (JsonUtil.getJsonInt(json, "result", -999) != 0) {
        ((Activity)context).runOnUiThread(new Runnable() {
          @Override
          public void run() {
            onMemberInsertListener.OnError(JsonUtil.getJsonInt(json, "result", -999));
          }
        });
        return;
      }

      final String memberID = JsonUtil.getJsonString(json, "MEMBER_ID", "");
      final String loginKey = JsonUtil.getJsonString(json, "LOGIN_KEY", "");
      final String memberDeviceID = JsonUtil.getJsonString(json, "MEMBER_DEVICE_ID", "");

      //<editor-fold desc="회원id, 로그인키 SharedPreference에 저장">
      SharedPreferenceUtils.saveStringValue(context, "member_id", memberID);
      SharedPreferenceUtils.saveStringValue(context, "login_key", loginKey);
      SharedPreferenceUtils.saveStringValue(context, "member_device_id", memberDeviceID);
      //</editor-fold>

      ((Activity)context).runOnUiThread(new Runnable() {
        @Override
        public void run() {
          onMemberInsertListener.OnSuccess(memberID, loginKey);
        }
      });
    }
    else {
      ((Activity)context).runOnUiThread(new Runnable() {
        @Override
        public void run() {
          onMemberInsertListener.OnError(-999);
        }
      });
    }
  }

  /**
   * Maps MALE to "1", FEMALE to "2" and any other value to "0", the string the SEX parameter
   * carries.
   */
  private String transSexValue(MemberSex sex) {
    int sexer = 0;
    switch(sex) {
      case MALE: sexer = 1; break;
      case FEMALE: sexer = 2; break;
      default: sexer = 0; break;
    }
    return String.valueOf(sexer);
  }

  /**
   * Accepts all zero (no date), year only with month and day zero, or all three positive. For
   * example 1990/0/0 and 1990/5/12 pass, while 1990/5/0 and 0/5/12 fail. Month and day are not
   * checked against calendar ranges.
   */
  private boolean birthCheck(int birthYear, int birthMonth, int birthDay) {
    if(birthYear == 0 && birthMonth == 0 && birthDay == 0) {
      return true;
    }
    else if(birthYear > 0 && birthMonth == 0 && birthDay == 0) {
      return true;
    }
    else if(birthYear > 0 && birthMonth > 0 && birthDay > 0) {
      return true;
    }

    return false;
  }

}
