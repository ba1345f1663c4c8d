/*
 * Fetches the current member's profile and returns it as a MemberData through
 * OnMemberViewListener. execute posts the returned text to onJson, then parse reads the first
 * element of "items" and reports OnSuccess. It reports onError(-999) instead when the array is
 * empty or the body cannot be parsed. The is_activity flag decides, for every callback, whether it
 * goes through runOnUiThread, which needs an Activity context, or runs directly on the calling
 * thread. transSexValue turns the numeric SEX field back into MemberSex.
 */
package com.velsalin.net;

import android.app.Activity;
import android.content.Context;

import com.velsalin.data.MemberData;
import com.velsalin.utils.Common;
import com.velsalin.utils.JsonUtil;
import com.velsalin.utils.VelsaLinUtils;
import com.velsalin.utils.NetManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class NetMemberView extends Common {
	/**
	 * 회원정보 가져오기
	 * @param context
	 * @param is_activity true : 결과를 UI 스레드에서 전달 , false : 호출한 스레드에서 바로 전달
	 * @param onMemberViewListener
	 */
	public void execute(final Context context, final boolean is_activity, final OnMemberViewListener onMemberViewListener) {
		final String json = NetManager.execute(context, "json/MemberView.json.asp?");
		if (is_activity) {
			((Activity) context).runOnUiThread(new Runnable() {
				public void run() {
					onMemberViewListener.onJson(json);
				}
			});
		} else {
			onMemberViewListener.onJson(json);
		}
		
		// Parse failures, including a missing "items" array, are reported as onError(-999), using
		// the same thread choice as the other callbacks.
		try {
			JSONObject jsonObject = new JSONObject(json);
			this.parse(context, jsonObject, is_activity, onMemberViewListener);
		} catch (Exception e) {
			if (is_activity) {
				((Activity) context).runOnUiThread(new Runnable() {
					public void run() {
						onMemberViewListener.onError(-999);
					}
				});
			} else {
				onMemberViewListener.onError(-999);
			}
		}
	}
	
	private void parse(final Context context, final JSONObject jsonObject, boolean is_activity, final OnMemberViewListener onMemberViewListener) throws Exception {
		if (jsonObject != null) {
			JSONArray items = jsonObject.getJSONArray("items");
			// No result code is checked here, and only the first item is read. An empty array is
			// an error, not an empty result.
			if (items.length() > 0) {
				final MemberData memberData = new MemberData();
				memberData.setMemberEmail(JsonUtil.getJsonString(items.getJSONObject(0), "MEMBER_EMAIL", ""));
				memberData.setMemberNickname(JsonUtil.getJsonString(items.getJSONObject(0), "MEMBER_NICKNAME", ""));
				memberData.setRecommenderMemberNickName(JsonUtil.getJsonString(items.getJSONObject(0), "RECOMMENDER_MEMBER_NICKNAME", ""));
				memberData.setInsertDate(JsonUtil.getJsonString(items.getJSONObject(0), "INSERT_DATE", ""));
				memberData.setLastLoginDate(JsonUtil.getJsonString(items.getJSONObject(0), "LAST_LOGIN_DATE", ""));
				memberData.setMoney(JsonUtil.getJsonInt(items.getJSONObject(0), "MONEY", 0));
				memberData.setAge(JsonUtil.getJsonInt(items.getJSONObject(0), "AGE", 0));
				memberData.setSex(transSexValue(JsonUtil.getJsonInt(items.getJSONObject(0), "SEX", 0)));
				memberData.setBirthYear(JsonUtil.getJsonInt(items.getJSONObject(0), "BIRTH_YEAR", 0));
				memberData.setBirthMonth(JsonUtil.getJsonInt(items.getJSONObject(0), "BIRTH_MONTH", 0));
				memberData.setBirthDay(JsonUtil.getJsonInt(items.getJSONObject(0), "BIRTH_DAY", 0));
				memberData.setAutoPaymentRequest(JsonUtil.getJsonBoolean(items.getJSONObject(0), "IS_AUTO_PAYMENT_REQUEST", false));
				
				// AutoSave is set only when IS_AUTO_CHARGE is present and not null according to
				// JsonUtil.isNullJson: 1 for true, 0 for false. Otherwise setAutoSave is not
				// called at all.
				if (!JsonUtil.isNullJson(items.getJSONObject(0), "IS_AUTO_CHARGE")) {
					boolean auto_charge = JsonUtil.getJsonBoolean(items.getJSONObject(0), "IS_AUTO_CHARGE", false);
					if (auto_charge) {
						memberData.setAutoSave(1);
					} else {
						memberData.setAutoSave(0);
					}
				}
				
				// PROFILE_IMAGE is copied only when VelsaLinUtils.isUseApp reports
				// USE_APP.LOCKSCREEN; in any other mode setProfileImage is not called.
				if (VelsaLinUtils.isUseApp(context) == USE_APP.LOCKSCREEN) {
					memberData.setProfileImage(JsonUtil.getJsonString(items.getJSONObject(0), "PROFILE_IMAGE", ""));
				}
				
				if (is_activity) {
					((Activity) context).runOnUiThread(new Runnable() {
						public void run() {
							onMemberViewListener.OnSuccess(memberData);
						}
					});
				} else {
					onMemberViewListener.OnSuccess(memberData);
				}
			} else {
				if (is_activity) {
					((Activity) context).runOnUiThread(new Runnable() {
						public void run() {
							onMemberViewListener.onError(-999);
						}
					});
				} else {
					onMemberViewListener.onError(-999);
				}
			}
		} else {
			if (is_activity) {
				((Activity) context).runOnUiThread(new Runnable() {
					public void run() {
						onMemberViewListener.onError(-999);
					}
				});
			} else {
				onMemberViewListener.onError(-999);
			}
		}
	}
	
	/**
	 * This is the inverse of NetMemberUpdate's mapping: 1 gives MALE and 2 gives FEMALE. 0, a
	 * missing field or any other number gives NONE.
	 */
	private MemberSex transSexValue(int sex) {
		MemberSex memberSex = MemberSex.NONE;
		switch(sex) {
		case 1:
			memberSex = MemberSex.MALE;
			break;
		case 2:
			memberSex = MemberSex.FEMALE;
			break;
		default:
			memberSex = MemberSex.NONE;
			break;
		}
		
		return memberSex;
		
	}
}
