package com.velsalin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Patterns;

import com.velsalin.data.MemberJoinData;
import com.velsalin.net.NetAgreementList;
import com.velsalin.net.NetAutoPaymentRequestCancel;
import com.velsalin.net.NetInit;
import com.velsalin.net.NetInitNotice;
import com.velsalin.net.NetMemberAutoLogin;
import com.velsalin.net.NetMemberDeviceGoogleIDUpdate;
import com.velsalin.net.NetMemberEmailSearch;
import com.velsalin.net.NetMemberInsert;
import com.velsalin.net.NetMemberLastLoginDeviceCheck;
import com.velsalin.net.NetMemberLogin;
import com.velsalin.net.NetMemberLogout;
import com.velsalin.net.NetMemberOverlapCheckID;
import com.velsalin.net.NetMemberOverlapCheckNickname;
import com.velsalin.net.NetMemberPwdChange;
import com.velsalin.net.NetMemberPwdFind;
import com.velsalin.net.NetMemberRecommenderList;
import com.velsalin.net.NetMemberRecommenderList2Depth;
import com.velsalin.net.NetMemberSecessionCertificationCompare;
import com.velsalin.net.NetMemberSecessionCertificationNumber;
import com.velsalin.net.NetMemberSecessionInsert;
import com.velsalin.net.NetMemberSecessionQuestionList;
import com.velsalin.net.NetMemberUpdate;
import com.velsalin.net.NetMemberView;
import com.velsalin.net.NetMobileCertificationCompare;
import com.velsalin.net.NetMobileCertificationInsert;
import com.velsalin.net.NetMoneyChargeList;
import com.velsalin.net.NetMoneyUseList;
import com.velsalin.net.NetMoneyUseView;
import com.velsalin.net.NetNoticeList;
import com.velsalin.net.NetQNAInsert;
import com.velsalin.net.NetStorePurchaseCancel;
import com.velsalin.utils.ASEncrypt;
import com.velsalin.utils.Common;
import com.velsalin.utils.JsonUtil;
import com.velsalin.utils.VelsaLinUtils;
import com.velsalin.utils.SharedPreferenceUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Static entry point for the member API. Every call except the preference helpers, QNAUrl and
 * QNAUrlParam checks connectivity on the caller's thread and then runs the request on a new,
 * unpooled Thread. When offline, the listener's error method is called synchronously, before the
 * method returns. Calls are never queued or cancelled, so two calls in a row run concurrently.
 */
public class VelsaLin extends Common {
	
	/**
	 * Returns "" when no member ID has been stored yet, never null from the default.
	 */
	public static String getMemberID(Context context)
	{
		return SharedPreferenceUtils.loadStringValue(context, "member_id", "");
	}
	
	/**
	 * Returns "" when no login key has been stored.
	 */
	public static String getLoginKey(Context context)
	{
		return SharedPreferenceUtils.loadStringValue(context, "login_key", "");
	}
	
	/**
	 * Returns "" when no device ID has been stored.
	 */
	public static String getMemberDeviceID(Context context)
	{
		return SharedPreferenceUtils.loadStringValue(context, "member_device_id", "");
	}

	/**
	 * Clears only the three member keys. app_id, device_type, is_test_mode and app_use stay
	 * stored, so a later MemberInit is not needed to keep the app configuration.
	 */
	public static void removeMemberData(Context context)
	{
		 SharedPreferenceUtils.removeStringValue(context, "member_id");
		 SharedPreferenceUtils.removeStringValue(context, "login_key");
		 SharedPreferenceUtils.removeStringValue(context, "member_device_id");
	}
	/**
	 * 
	 * @param context 현재 context 
	 * @param isTestMode 테스트:true 상용:false 
	 * @param appID 발급받은 AppID
	 * @param mid 회원 ID
	 * @param lkey 로그인키
	 * @param mdid 디바이스고유ID
	 * @param deviceType GCM, ADM판단
	 * @param useApp 사용 앱
	 * @param onMemberInitListener 리스너
	 */
	public static void MemberInit(final Context context, boolean isTestMode, String appID, String mid, String lkey, String mdid, String deviceType, final USE_APP useApp, final OnMemberInitListener onMemberInitListener)
	{
		//App 사용정보 저장 
		if( useApp == USE_APP.AUTO_CASH)
			SharedPreferenceUtils.saveIntValue(context, "app_use", 0);
		else
		{
			try
			{
				SharedPreferenceUtils.saveIntValue(context, "app_use", Integer.valueOf(appID));
			}
			catch (NumberFormatException e)
			{
				return;
			}
		}
		
		// app_use is written before this check, so it is stored even when the call stops here.
		// With a null context or a null or empty appID nothing else happens and the listener is
		// never called; for another app type, an appID that is not a number stops the call above.
		if(context!=null && appID!=null && !appID.isEmpty()) //null값 체크
		{
			// The && chain short-circuits. The first save that returns false stops the remaining
			// saves, values saved before it stay stored, and OnError(-999) is reported instead of
			// starting init.
			if(SharedPreferenceUtils.saveBooleanValue(context, "is_test_mode", isTestMode) &&
					SharedPreferenceUtils.saveStringValue(context, "app_id", appID) &&
					SharedPreferenceUtils.saveStringValue(context, "member_id", mid) &&
					SharedPreferenceUtils.saveStringValue(context, "login_key", lkey) &&
					SharedPreferenceUtils.saveStringValue(context, "member_device_id", mdid) &&
					SharedPreferenceUtils.saveStringValue(context, "device_type", deviceType) ) //설정값 저장 체크
			{
				// Reached only after all six values are saved, so the network request can read
				// them back from preferences.
				init(context,onMemberInitListener);		
				
			}
			else
				onMemberInitListener.OnError(-999);
			
		}
	}
	
	/** 네트워크 연결 판단 **/
	private static void init(final Context context, final OnMemberInitListener onMemberInitListener)
	{
		// Offline reports -9999, the code every wrapper below uses for no network, distinct from
		// the -999 used for a failed save.
		if (VelsaLinUtils.checkNetworkAvailable(context)) {
			final NetInit netInit = new NetInit();
			// The request runs off the caller's thread, so MemberInit returns before the listener
			// receives a result.
			new Thread(new Runnable() {
				@Override
				public void run() {
					netInit.execute(context, onMemberInitListener);
				}
			}).start();
		} else
			onMemberInitListener.OnError(-9999);	
	}
	
	
	
	/**
	 * 아이디 중복 체크 API
	 * @param context 현재 context 
	 * @param id 회원가입 회원 아이디
	 */public static void MemberOverlapCheckID(final Context context,
			final String id,final OnMemberOverlapCheckListener IDCheckListener) {
		// Same pattern as every API below: the check runs now, and the request runs later on its
		// own thread.
		if (VelsaLinUtils.checkNetworkAvailable(context)) {
			final NetMemberOverlapCheckID netMemberOverlapCheckID = new NetMemberOverlapCheckID();
			new Thread(new Runnable() {			
				@Override
				public void run() {
					netMemberOverlapCheckID.execute(context, id, IDCheckListener);
				}
			}).start();
		} else{
			// No null check on the listener here, unlike MemberDeviceGoogleIDUpdate.
			IDCheckListener.OnError(-9999);	
		}
		
	}
	/**
	 * 닉네임 중복 체크 API
	 * @param context 현재 context 
	 * @param nickname 회원가입 닉네임
	 */
	public static void MemberOverlapCheckNickname(final Context context,
			final String nickname,final OnMemberOverlapCheckListener nicknameCheckListener) {
		if (VelsaLinUtils.checkNetworkAvailable(context)) {
			final NetMemberOverlapCheckNickname netMemberOverlapCheckNickname = new NetMemberOverlapCheckNickname();
			new Thread(new Runnable() {			
				@Override
				public void run() {
					netMemberOverlapCheckNickname.execute(context, nickname, nicknameCheckListener);
				}
			}).start();
		} else{
			nicknameCheckListener.OnError(-9999);	
		}
		
	}
	
	/**
	 * SMS인증 회원가입 ( 문자인증 전 ) API
	 * @param context 현재 context 
	 * @param memberJoinData 회원가입 정보
	 */
	public static void SMSBeforeMemberInsert(final Context context,
			final MemberJoinData memberJoinData, final OnMemberInsertListener onMemberInsertListener){
		if (VelsaLinUtils.checkNetworkAvailable(context)) {
			final NetMemberInsert netMemberInsert = new NetMemberInsert();
			new Thread(new Runnable() {			
				@Override
				public void run() {
					netMemberInsert.execute(context, memberJoinData, onMemberInsertListener);
				}
			}).start();
		} else{
			onMemberInsertListener.OnError(-9999);	
		}
	}
	
	/**
	 * SMS인증 회원가입 ( 문자인증 후 ) API
	 * @param context 현재 context 
	 * @param memberJoinData 회원가입 정보
	 * @param mobileNumber 회원가입 회원 휴대폰 번호
	 */
	public static void SMSAfterMemberInsert(final Context context,
           final MemberJoinData memberJoinData, @NonNull String mobileNumber, final OnMemberInsertListener onMemberInsertListener){
		if (VelsaLinUtils.checkNetworkAvailable(context)) {
			final NetMemberInsert netMemberInsert = new NetMemberInsert();
			// Mutates the caller's MemberJoinData on the calling thread before the worker starts,
			// so the request always carries this number and the caller's object keeps it
			// afterwards.
			memberJoinData.setMobileNumber(mobileNumber);
			new Thread(new Runnable() {			
				@Override
				public void run() {
					netMemberInsert.execute(context, memberJoinData, onMemberInsertListener);
				}
			}).start();
		} else{
			onMemberInsertListener.OnError(-9999);	
		}
	}
		
	/**
	 * 회원 로그인 API
	 * @param context 현재 context 
	 * @param ID 회원아이디
	 * @param pwd 패스워드
	 * @param pushID GCM ID
	 * @param googleID 구글 이메일 계정
	 */
	public static void MemberLogin(final Context context,
			final String ID, final String pwd, String pushID, String googleID, final OnMemberLoginListener onMemberLoginListener) {
		if (VelsaLinUtils.checkNetworkAvailable(context)) {
			final NetMemberLogin netMemberLogin = new NetMemberLogin();
			new Thread(new Runnable() {			
				@Override
				public void run() {
					// pushID and googleID are not declared final but are captured, which Java
					// allows because they are never reassigned.
					netMemberLogin.execute(context, ID, pwd, pushID, googleID,onMemberLoginListener);
				}
			}).start();
		} else{
			onMemberLoginListener.OnError(-9999);	
		}
	}
	
	/**
	 * 구글 이메일 업데이트
	 * @param context 현재 context 
	 * @param googleAccount 구글 이메일 계정
	 */
	public static void MemberDeviceGoogleIDUpdate(final Context context, final String googleAccount, final OnMemberDeviceGoogleIDUpdateListener onMemberDeviceGoogleIDUpdateListener) {
		if (VelsaLinUtils.checkNetworkAvailable(context)) {
			final NetMemberDeviceGoogleIDUpdate netMemberDeviceGoogleIDUpdate = new NetMemberDeviceGoogleIDUpdate();
			new Thread(new Runnable() {			
				@Override
				public void run() {
					netMemberDeviceGoogleIDUpdate.execute(context, googleAccount, onMemberDeviceGoogleIDUpdateListener);
				}
			}).start();
		} else{
			// The only offline path that tolerates a null listener. The listener is still passed
			// unchecked to the request when online.
			if(onMemberDeviceGoogleIDUpdateListener != null)
				onMemberDeviceGoogleIDUpdateListener.OnError(-9999);	
		}
	}
	
	/**
	 * 문자인증번호 API
	 * @param context 현재 context 
	 * @param number 회원 휴대폰 번호
	 */
	public static void MobileCertificationInsert(final Context context,
			final String number, final OnMobileCertificationListener onMobileCertificationListener){
		if (VelsaLinUtils.checkNetworkAvailable(context)) {
			final NetMobileCertificationInsert netMobileCertificationInsert = new NetMobileCertificationInsert();
			new Thread(new Runnable() {			
				@Override
				public void run() {
					netMobileCertificationInsert.execute(context, number, onMobileCertificationListener);
				}
			}).start();
		} else{
			onMobileCertificationListener.OnError(-9999);	
		}
	}
	
	/**
	 * 문자인증키 비교 API ( 문자인증 회원가입 후 )
	 * @param context 현재 context 
	 * @param checkString 문자인증번호
	 */
	public static void AfterMobileCertificationCompare(final Context context,
			final String checkString, final OnMobileCompareListener onMobileCompareListener){
		if (VelsaLinUtils.checkNetworkAvailable(context)) {
			final NetMobileCertificationCompare netMobileCertificationCompare = new NetMobileCertificationCompare();
			new Thread(new Runnable() {			
				@Override
				public void run() {
					// Differs from BeforeMobileCertificationCompare only in passing "" as the
					// phone number.
					netMobileCertificationCompare.execute(context, checkString, "", onMobileCompareListener);
				}
			}).start();
		} else{
			onMobileCompareListener.OnError(-9999);	
		}
	}
	
	/**
	 * 문자인증키 비교 API ( 문자인증 회원가입 전 )
	 * @param context 현재 context 
	 * @param checkString 문자인증번호
	 * @param phoneNumber 회원 휴대폰 번호
	 */
	public static void BeforeMobileCertificationCompare(final Context context,
			final String checkString, final String phoneNumber, final OnMobileCompareListener onMobileCompareListener){
		if (VelsaLinUtils.checkNetworkAvailable(context)) {
			final NetMobileCertificationCompare netMobileCertificationCompare = new NetMobileCertificationCompare();
			new Thread(new Runnable() {			
				@Override
				public void run() {
					// Forwards the caller's phone number; the after-join variant passes "" in this
					// position.
					netMobileCertificationCompare.execute(context, checkString, phoneNumber, onMobileCompareListener);
				}
			}).start();
		} else{
			onMobileCompareListener.OnError(-9999);	
		}
	}
	
	/**
	 * 자동 로그인 API
	 * @param context 현재 context 
	 * @param pushID 푸시ID
	 * @param googleId 구글 이메일 계정
	 */
	public static void MemberAutoLogin(final Context context,
			final String pushID, final String googleId, final OnMemberAutoLoginListener onMemberAutoLoginListener){
		if (VelsaLinUtils.checkNetworkAvailable(context)) {
			final NetMemberAutoLogin netMemberAutoLogin = new NetMemberAutoLogin();
			new Thread(new Runnable() {			
				@Override
				public void run() {
					// Same request as MemberAutoLoginNoUIThread except for true in the fourth
					// argument.
					netMemberAutoLogin.execute(context, pushID, googleId, true,onMemberAutoLoginListener);
				}
			}).start();
		} else{
			onMemberAutoLoginListener.OnError(-9999);	
		}
	}
	
	/**
	 * 자동 로그인 API
	 * @param context 현재 context 
	 * @param pushID 푸시ID
	 * @param googleId 구글 이메일 계정
	 */
	public static void MemberAutoLoginNoUIThread(final Context context,
												final String pushID, final String googleId, final OnMemberAutoLoginListener onMemberAutoLoginListener){
		if (VelsaLinUtils.checkNetworkAvailable(context)) {
			final NetMemberAutoLogin netMemberAutoLogin = new NetMemberAutoLogin();
			new Thread(new Runnable() {			
				@Override
				public void run() {
					// Passes false in the fourth argument; everything else matches
					// MemberAutoLogin.
					netMemberAutoLogin.execute(context, pushID, googleId, false, onMemberAutoLoginListener);
				}
			}).start();
		} else{
			onMemberAutoLoginListener.OnError(-9999);	
		}
	}
	
	/**
	 * 로그아웃 API
	 * @param context 현재 context 
	 */
	public static void MemberLogout(final Context context, final OnMemberLogoutListener onMemberLogoutListener){
		if (VelsaLinUtils.checkNetworkAvailable(context)) {
			final NetMemberLogout netMemberLogout = new NetMemberLogout();
			new Thread(new Runnable() {			
				@Override
				public void run() {
					netMemberLogout.execute(context,onMemberLogoutListener);
				}
			}).start();
		} else{
			onMemberLogoutListener.OnError(-9999);	
		}
	}
	
	/**
	 * 이메일 찾기 API
	 * @param context 현재 context 
	 * @param number 회원 휴대폰 번호
	 */
	public static void MemberEmailSearch(final Context context,
			final String number, final OnMemberEmailSearchListener onMemberEmailSearchListener){
		if (VelsaLinUtils.checkNetworkAvailable(context)) {
			final NetMemberEmailSearch netMemberEmailSearch = new NetMemberEmailSearch();
			new Thread(new Runnable() {			
				@Override
				public void run() {
					netMemberEmailSearch.execute(context, number, onMemberEmailSearchListener);
				}
			}).start();
		} else{
			onMemberEmailSearchListener.OnError(-9999);	
		}
	}
	
	/**
	 * 충전내역 API
	 * @param context 현재 context 
	 * @param page 페이지 번호
	 * @param size 페이지 크기
	 */
	public static void MoneyChargeList(final Context context,
			final int page, final int size, final OnMoneyChargeListListener onMoneyChargeListListener){
		if (VelsaLinUtils.checkNetworkAvailable(context)) {
			final NetMoneyChargeList netMoneyChargeList = new NetMoneyChargeList();
			new Thread(new Runnable() {			
				@Override
				public void run() {
					netMoneyChargeList.execute(context, page,size,onMoneyChargeListListener);
				}
			}).start();
		} else{
			onMoneyChargeListListener.OnError(-9999);	
		}
		
	}
	
	/**
	 * 충전/사용 내역 API
	 * @param context 현재 context 
	 * @param page 페이지 번호
	 * @param size 페이지 크기
	 */
	public static void MoneyUseList(final Context context,
			final int page, final int size, final OnMoneyUseListListener onMoneyUseListListener){
		if (VelsaLinUtils.checkNetworkAvailable(context)) {
			final NetMoneyUseList netMoneyUseList = new NetMoneyUseList();
			new Thread(new Runnable() {			
				@Override
				public void run() {
					netMoneyUseList.execute(context, page,size,onMoneyUseListListener);
				}
			}).start();
		} else{
			onMoneyUseListListener.OnError(-9999);	
		}
		
	}
	
	
	/**
	 * 충전/사용 상세 API
	 * @param context 현재 context 
	 * @param moneyUseId 충전/사용 고유 Id
	 * @param useType 충전/사용 타입
	 */
	public static void MoneyUseView(final Context context,
			final String moneyUseId, String useType, final OnMoneyUseViewListener onMoneyUseViewListener){
		if (VelsaLinUtils.checkNetworkAvailable(context)) {
			final NetMoneyUseView netMoneyUseView = new NetMoneyUseView();
			new Thread(new Runnable() {			
				@Override
				public void run() {
					// useType is not declared final but is captured, which Java allows because it
					// is never reassigned.
					netMoneyUseView.execute(context, moneyUseId, useType, onMoneyUseViewListener);
				}
			}).start();
		} else{
			onMoneyUseViewListener.OnError(-9999);	
		}
	}
	
	/**
	 * 1:1 문의 작성 API
	 * @param context 현재 context 
	 * @param email 이메일
	 * @param hp 핸드폰번호
	 * @param content 문의내용
	 */
	public static void QnA(final Context context,
			@NonNull final String email,@NonNull final String hp,@NonNull final String content ,final OnQNAListener onQNAListener){
		if (VelsaLinUtils.checkNetworkAvailable(context)) {
			// The email format is checked only when the network is available. Offline, an invalid
			// email still reports OnError(-9999), not OnErrorEmailPattern.
			if(VelsaLinUtils.emailPatternCheck(email))
			{
				final NetQNAInsert netQNAInsert = new NetQNAInsert();
				new Thread(new Runnable() {			
					@Override
					public void run() {
						// hp and content are not validated here; @NonNull is a lint annotation and
						// is not checked at run time.
						netQNAInsert.execute(context, email,hp,content,onQNAListener);
					}
				}).start();
			}
			else
				onQNAListener.OnErrorEmailPattern();
		} else{
			onQNAListener.OnError(-9999);	
		}
	}
	
	/**
	 * 비밀번호 찾기 API
	 * @param context 현재 context 
	 * @param email 이메일
	 * @param hp 핸드폰번호
	 */
	public static void MemberPwdFind(final Context context,
			final String email,final String hp, final OnPasswordFindListener onPasswordFindListener){
		if (VelsaLinUtils.checkNetworkAvailable(context)) {
			final NetMemberPwdFind netMemberPwdFind = new NetMemberPwdFind();
			new Thread(new Runnable() {			
				@Override
				public void run() {
					netMemberPwdFind.execute(context, email,hp,onPasswordFindListener);
				}
			}).start();
		} else{
			onPasswordFindListener.OnError(-9999);	
		}
	}
	
	/**
	 * 기기 확인API
	 * @param context 현재 context 
	 */
	public static void MemberLastLoginDeviceCheck(final Context context,
		 final OnMemberLastLoginDeviceCheckListener onMemberLastLoginDeviceCheckListener){
		if (VelsaLinUtils.checkNetworkAvailable(context)) {
			final NetMemberLastLoginDeviceCheck netMemberLastLoginDeviceCheck = new NetMemberLastLoginDeviceCheck();
			new Thread(new Runnable() {			
				@Override
				public void run() {
					netMemberLastLoginDeviceCheck.execute(context ,onMemberLastLoginDeviceCheckListener);
				}
			}).start();
		} else{
			onMemberLastLoginDeviceCheckListener.OnError(-9999);	
		}
	}
	
	/**
	 * 회원정보 수정 API ( 생년 월일 및 성별을 변경할 수 있다.)
	 * @param context 현재 context 
	 * @param sex 성별
	 * @param birthYear 회원 수정 생년
	 * @param birthMonth 회원 수정 생월
	 * @param birthDay 회원 수정 생일
	 */
	public static void MemberUpdate(final Context context,final MemberSex sex,
							final int birthYear, final int birthMonth, final int birthDay, final OnMemberUpdateListener onMemberUpdateListener) {
		if (VelsaLinUtils.checkNetworkAvailable(context)) {
			final NetMemberUpdate netMemberUpdate = new NetMemberUpdate();
			new Thread(new Runnable() {			
				@Override
				public void run() {
					netMemberUpdate.execute(context, sex, birthYear, birthMonth, birthDay, onMemberUpdateListener);
				}
 			}).start();
		} else{
			onMemberUpdateListener.OnError(-9999);	
		}	
	}
	
	/**
	 * 비밀번호 변경 API
	 * @param context 현재 context 
	 * @param oldPwd 기존 비밀번호
	 * @param newPwd 새로운 비밀번호
	 * @param newPwd2 새로운 비밀번호 확인차 필드
	 */
	public static void MemberPasswordChange(final Context context, final String oldPwd, final String newPwd, 
										final String newPwd2,final OnMemberPasswordChangeListener onMemberPasswordChangeListener) {
		if (VelsaLinUtils.checkNetworkAvailable(context)) {
			final NetMemberPwdChange netMemberPwdChange = new NetMemberPwdChange();
			new Thread(new Runnable() {			
				@Override
				public void run() {
					// The two new passwords are not compared here; both are forwarded as given.
					netMemberPwdChange.execute(context, oldPwd, newPwd, newPwd2, onMemberPasswordChangeListener);
				}
 			}).start();
		} else{
			onMemberPasswordChangeListener.OnError(-9999);	
		}	
	}
	
	/**
	 * 추천리스트 API
	 * @param context 현재 context 
	 * @param page 페이지 번호
	 * @param pageSize 페이지 크기
	 */
	public static void MemberRecommenderList(final Context context, final int page, final int pageSize,
			final OnMemberRecommenderListListener onMemberRecommenderListListener) {
		if (VelsaLinUtils.checkNetworkAvailable(context)) {
			final NetMemberRecommenderList netMemberRecommenderList = new NetMemberRecommenderList();
			new Thread(new Runnable() {			
				@Override
				public void run() {
					netMemberRecommenderList.execute(context, page, pageSize, onMemberRecommenderListListener);
				}
			}).start();
		} else{
			onMemberRecommenderListListener.OnError(-9999);	
		}
	}
	
	/**
	 * 추천리스트 2depth API
	 * @param context 현재 context 
	 * @param pageSize 페이지 크기
	 */
	public static void MemberRecommenderListDepth2(final Context context, final int recommenderMemberID, final int page, final int pageSize,
						final OnMemberRecommenderListListener onMemberRecommenderListListener) {
		if (VelsaLinUtils.checkNetworkAvailable(context)) {
			final NetMemberRecommenderList2Depth netMemberRecommenderList2Depth = new NetMemberRecommenderList2Depth();
			new Thread(new Runnable() {			
				@Override
				public void run() {
					netMemberRecommenderList2Depth.execute(context,recommenderMemberID, page, pageSize, onMemberRecommenderListListener);
				}
			}).start();
		} else{
			onMemberRecommenderListListener.OnError(-9999);	
		}
	}
	
	/**
	 * 구매취소 API 
	 * @param context 현재 context 
	 * @param useType 사용 타입
	 * @param useStatus 사용 상태
	 * @param purchaseInfoUseID 충전/사용 고유ID
	 */
	public static void StorePurchaseCancel(final Context context,final int useType, final int useStatus, 
										   final int purchaseInfoUseID, final OnStorePurchaseCancelListener onStorePurchaseCancelListener) {
		if (VelsaLinUtils.checkNetworkAvailable(context)) {
			// Cancellation is allowed for useType 1 with useStatus 1 or 2, and for any other
			// useType only with useStatus 1. For example, type 1 with status 2 is sent, while type
			// 3 with status 2 reports OnErrorUserStatus without any request. && binds tighter than
			// ||, so the second clause groups as intended.
			if((useType == 1 && (useStatus == 1 || useStatus == 2)) ||
					useType != 1 && useStatus == 1)
			{
				final NetStorePurchaseCancel netStorePurchaseCancel = new NetStorePurchaseCancel();
				new Thread(new Runnable() {			
					@Override
					public void run() {
						// useType only gates the request above and is not forwarded.
						netStorePurchaseCancel.execute(context, useStatus, purchaseInfoUseID, onStorePurchaseCancelListener);
					}
	 			}).start();
			}
			else
			{
				onStorePurchaseCancelListener.OnErrorUserStatus();	
			}
		} else{
			onStorePurchaseCancelListener.OnError(-9999);	
		}	
	}
	
	/**
	 * 자동결제정지/해지 API 
	 * @param context 현재 context 
	 * @param moneyUseID 충전/사용 고유ID
	 */
	public static void AutoPaymentRequestCancel(final Context context, final int moneyUseID, 
										final OnAutoPaymentRequestCancelListener onAutoPaymentRequestCancelListener) {
			if (VelsaLinUtils.checkNetworkAvailable(context)) {
				final NetAutoPaymentRequestCancel netAutoPaymentRequestCancel = new NetAutoPaymentRequestCancel();
				new Thread(new Runnable() {			
					@Override
					public void run() {
						netAutoPaymentRequestCancel.execute(context, moneyUseID, onAutoPaymentRequestCancelListener);
					}
	 			}).start();
			}
			else
			{
				onAutoPaymentRequestCancelListener.OnError(-9999);	
			}	
		}
	
	/**
	 * 회원 탈퇴 설문 리스트 API 
	 * @param context 현재 context 
	 */
	public static void MemberSecessionQuestionList(final Context context, 
										final OnMemberSecessionQuestionListListener onMemberSecessionQuestionListListener) {
		
		if (VelsaLinUtils.checkNetworkAvailable(context)) {
			final NetMemberSecessionQuestionList netMemberSecessionQuestionList = new NetMemberSecessionQuestionList();
			new Thread(new Runnable() {			
				@Override
				public void run() {
					netMemberSecessionQuestionList.execute(context, onMemberSecessionQuestionListListener);
				}
 			}).start();
		} else{
			onMemberSecessionQuestionListListener.OnError(-9999);	
		}
	}
	
	/**
	 * 회원 탈퇴 인증번호 전송 API 
	 * @param context 현재 context 
	 */
	public static void MemberSecessionCertificationNumber(final Context context,
			final OnMemberSecessionCertificationNumberListenenr onMemberSecessionCertificationNumberListenenr) {
		if (VelsaLinUtils.checkNetworkAvailable(context)) 
		{
			final NetMemberSecessionCertificationNumber netMemberSecessionCertificationNumber = new NetMemberSecessionCertificationNumber();
			new Thread(new Runnable() {			
				@Override
				public void run() {
					netMemberSecessionCertificationNumber.execute(context, onMemberSecessionCertificationNumberListenenr);
				}
 			}).start();
		} 
		else
			onMemberSecessionCertificationNumberListenenr.OnError(-9999);
	}
	
	/**
	 * 회원 탈퇴 설문 입력 API 
	 * @param context 현재 context 
	 * @param reason 탈퇴분류사유
	 * @param comment 기타 답변이 있다면 넣어준다.
	 */
	public static void MemberSecessionInsert(final Context context, 
						final String reason, final String comment, final OnMemberSecessionInsertListenenr onMemberSecessionInsertListenenr) {
		if (VelsaLinUtils.checkNetworkAvailable(context)) 
		{
			final NetMemberSecessionInsert netMemberSecessionInsert = new NetMemberSecessionInsert();
			new Thread(new Runnable() {			
				@Override
				public void run() {
					netMemberSecessionInsert.execute(context, reason, comment, onMemberSecessionInsertListenenr);
				}
 			}).start();
		} 
		else
			onMemberSecessionInsertListenenr.OnError(-9999);	
	}
	
	/**
	 * 인증번호 비교 API 
	 * @param context 현재 context 
	 * @param check 인증번호
	 */
	public static void MemberSecessionCertificationCompare(final Context context,final String check,final String reason,final String comment,
			final OnMemberSecessionCertificationCompareListenenr onMemberSecessionCertificationCompareListenenr) {
		if (VelsaLinUtils.checkNetworkAvailable(context)) 
		{
			final NetMemberSecessionCertificationCompare netMemberSecessionCertificationCompare = new NetMemberSecessionCertificationCompare();
			new Thread(new Runnable() {			
				@Override
				public void run() {
					netMemberSecessionCertificationCompare.execute(context,check,reason,comment,onMemberSecessionCertificationCompareListenenr);
				}
 			}).start();
		} 
		else
			onMemberSecessionCertificationCompareListenenr.OnError(-9999);	
	}
	
	/**
	 * 회원정보 확인 API 
	 * @param context 현재 context 
	 */
	public static void MemberView(final Context context,
			final OnMemberViewListener onMemberViewListener) {
		if (VelsaLinUtils.checkNetworkAvailable(context)) 
		{
			final NetMemberView netMemberView = new NetMemberView();
			new Thread(new Runnable() {			
				@Override
				public void run() {
					// Same request as MemberViewNoUIThread except for true in the second argument.
					netMemberView.execute(context,true,onMemberViewListener);
				}
 			}).start();
		} 
		else
			onMemberViewListener.onError(-9999);	
	}
	
	/**
	 * 회원정보 확인 API 
	 * @param context 현재 context 
	 */
	public static void MemberViewNoUIThread(final Context context,
										final OnMemberViewListener onMemberViewListener) {
		if (VelsaLinUtils.checkNetworkAvailable(context))
		{
			final NetMemberView netMemberView = new NetMemberView();
			new Thread(new Runnable() {
				@Override
				public void run() {
					// Passes false in the second argument; otherwise identical to MemberView.
					netMemberView.execute(context,false,onMemberViewListener);
				}
			}).start();
		}
		else
			onMemberViewListener.onError(-9999);
	}
	
	/**
	 * 공지사항 리스트 API
	 * @param context 현재 context 
	 * @param page 페이지 번호
	 * @param pageSize 페이지 크기
	 * @param noticeType 공지타입
	 * @param keyword 검색 키워드 없으면 "" 공백 처리
	 */
	public static void NoticeList(final Context context, final int page, final int pageSize,
			final int noticeType, @NonNull final String keyword, final OnNoticeListListener onNoticeListListener) {
		// keyword is forwarded as given; pass "" for no search term.
		if (VelsaLinUtils.checkNetworkAvailable(context)) {
			final NetNoticeList netNoticeList = new NetNoticeList();
			new Thread(new Runnable() {			
				@Override
				public void run() {
					netNoticeList.execute(context, page, pageSize, noticeType, keyword, onNoticeListListener);
				}
 			}).start();
		} else{
			onNoticeListListener.OnError(-9999);	
		}
	}	
	
	/**
	 * 공지사항 최신 내용 얻기API
	 * @param context 현재 context 
	 */
	public static void InitNotice(final Context context, final OnInitNoticeListener onInitNoticeListener) {
		if (VelsaLinUtils.checkNetworkAvailable(context)) {
			final NetInitNotice netInitNotice = new NetInitNotice();
			new Thread(new Runnable() {			
				@Override
				public void run() {
					netInitNotice.execute(context,onInitNoticeListener);
				}
 			}).start();
		} else{
			onInitNoticeListener.OnError(-9999);	
		}
	}
	
	/**
	 * 이용약관/개인정보취급방침 API
	 * @param context 현재 context 
	 * @param isUseAgreement  TRUE(이용약관) FALSE(개인정보취급방침)
	 */
	public static void AgreementList(final Context context, final boolean isUseAgreement, final OnAgreementListener onAgreementListener) {
		if (VelsaLinUtils.checkNetworkAvailable(context)) {
			final NetAgreementList netAgreementList= new NetAgreementList();
			new Thread(new Runnable() {			
				@Override
				public void run() {
					netAgreementList.execute(context, isUseAgreement,onAgreementListener);
				}
 			}).start();
		} else{
			onAgreementListener.OnError(-9999);	
		}
	}
	
	/**
	 * 문의하기 URL 얻기
	 * @param context 현재 context 
	 */
	public static String QNAUrl(final Context context) {		
		String baseURL = "";
		// isUseApp is read again in the else-if branch, so each branch reads the stored app_use
		// value separately.
		if(VelsaLinUtils.isUseApp(context) == Common.USE_APP.AUTO_CASH)
		{
			if(VelsaLinUtils.isTestMode(context)){
				baseURL = "";}
			else{ 
				baseURL = "https://qna-store.example/";}
		}
		else if(VelsaLinUtils.isUseApp(context) == Common.USE_APP.LOCKSCREEN)
		{
			if(VelsaLinUtils.isTestMode(context)){
				baseURL = "";}
			else{
				baseURL = "";}
		}
		else
			return "";
		
		// Ends in "?" because QNAUrlParam returns a query string without a leading "?", so the two
		// results can be joined directly.
		baseURL = baseURL + "qna.asp?";
		return baseURL;
	}
	
	public static String QNAUrlParam(final Context context,String email) {
		String appID = "";
		String memberID = "";
		String loginKey ="";
		String deviceType ="";
		String imei = "";
		String mac ="";
		String appVersion ="";
		String osName ="";
		String osVersion ="";
		String model ="";
		String manufacturer ="";
		String networkOperatorName ="";
		String emails ="";		
		String res ="";
		
		JSONObject sendObject = new JSONObject();
		JSONObject defaultObject = null;
		
		// All values are read at call time, so a later MemberInit or removeMemberData changes the
		// next result.
		appID = SharedPreferenceUtils.loadStringValue(context, "app_id", "");
		memberID = SharedPreferenceUtils.loadStringValue(context, "member_id", "");
		imei = VelsaLinUtils.getIMEI(context);
		mac = VelsaLinUtils.getMac(context);
		appVersion = VelsaLinUtils.getAppVersion(context);
		osName = VelsaLinUtils.getOSName();
		osVersion = VelsaLinUtils.getOSVersion();
		model = VelsaLinUtils.getDeviceModel();
		manufacturer = VelsaLinUtils.getManufacturer();
		networkOperatorName = VelsaLinUtils.getNetworkOperatorName(context);
		loginKey = SharedPreferenceUtils.loadStringValue(context, "login_key","");
		deviceType = SharedPreferenceUtils.loadStringValue(context, "device_type", "");
		emails = getAccounts(context,email);
				
		// These key names form the encrypted payload and stay exactly as written; note that the
		// manufacturer field is keyed "manufacture".
		defaultObject = JsonUtil.setJsonWithParams("appID", appID, "imei", imei, "mac", mac, "appVersion",appVersion, "osName", osName
													,"osVersion", osVersion, "model", model, "manufacture", manufacturer,"operator",networkOperatorName,"memberID",memberID,"loginKey",loginKey,"deviceType",deviceType);		
		// The device and member fields are nested under "default" rather than placed at the top
		// level.
		JsonUtil.setJsonObject(sendObject, "default", defaultObject);
		
		try {
			// The encrypted JSON is URL-encoded because it becomes a query parameter value.
			res ="json="+URLEncoder.encode(ASEncrypt.encryptAES(sendObject.toString()), "UTF-8");
			 // Add follow parameters
			res +="&";
			// The email list is sent outside the encrypted payload, as a separate URL-encoded
			// parameter.
			res +="email"+"="+URLEncoder.encode(emails, "UTF-8");	
			
		} catch (UnsupportedEncodingException e1) {
			// UTF-8 is a charset every Java platform must support, so this branch is not expected
			// to run. If it did, the whole result would be "" rather than a partial query string.
			res ="";		
		}
		
		return res;
	}
	
	private static String getAccounts(Context context,String email) {
	    ArrayList<String> arrList = new ArrayList<String>();
	    // The caller's email, when non-null and non-empty, goes first, so it leads the joined
	    // list.
	    if(email !=null &&!email.isEmpty())
			 arrList.add(email);    
	    
	    try
	    {
	    	// Device accounts are added only if their name matches the platform email pattern.
	    	// Other account names are skipped.
	    	Pattern emailPattern = Patterns.EMAIL_ADDRESS;
		    // Needs the account permission where the platform requires it. Any failure falls
		    // through to the catch below.
		    Account[] accounts = AccountManager.get(context).getAccounts();
		    for (Account account : accounts) {
		        if (emailPattern.matcher(account.name).matches()) {
		        	arrList.add(account.name);
		        }
		    }
	    }
	    catch(Exception e)
	    {
	    	// The exception is swallowed, so on failure the result holds only the caller's email,
	    	// or "" if none was given.
	    	e.printStackTrace();
	    }
	    
	    // 중복 제거 후 입력 순서대로 쉼표로 연결
	    ArrayList<String> tempArrayList = new ArrayList<>(new LinkedHashSet<>(arrList));
	    // The LinkedHashSet keeps the first occurrence and uses exact, case-sensitive matches.
	    // Inputs A, A, B give "A,B", and an empty list gives "".
	    String accountsData = "";
	    for (String data : tempArrayList) {
	    	// Commas go only between entries, never at either end.
	    	if(accountsData.isEmpty())
	    		accountsData = data;
	    	else
	    		accountsData = accountsData + "," + data;
	    }
	    
	    return accountsData;
	}
}
