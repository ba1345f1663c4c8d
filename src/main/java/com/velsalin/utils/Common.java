/*
 * Gathers the constants and callback types that the member module shares: a runtime log switch and
 * tag, server base URLs and relative endpoint paths, SharedPreferences file and key names,
 * camelCase request parameter names, upper-case response field names, and listener interfaces for
 * each server call. Most constants are protected, so only this package and subclasses such as
 * NALog can read them. LOG_VIEW and KEY_POPUP_DATE are the public exceptions. Most listeners pair
 * a success callback with OnError(int) and OnJson(String). A few add named failure callbacks, and
 * some differ in method-name case, so implementers must match each signature exactly.
 */
package com.velsalin.utils;

import com.velsalin.data.InitData;
import com.velsalin.data.MemberData;
import com.velsalin.data.MemberLoginData;
import com.velsalin.data.MoneyChargeData;
import com.velsalin.data.MoneyUseData;
import com.velsalin.data.MoneyUseViewData;
import com.velsalin.data.NoticeData;
import com.velsalin.data.PopupData;
import com.velsalin.data.RecommenderData;

import java.util.ArrayList;

/**
 * 
 * 공통 변수 클래스
 * 
 */
public class Common
	{
	/**
	 * Public and not final, so any code can change it at runtime. NALog reads it on every call, so
	 * a change applies from the next log line onward.
	 */
	public static boolean LOG_VIEW = false; // 상용 권장 = false
	
	// Log Tag
	protected static final String TAG = "NA Member Log";
	
	/**
	 * The first two values match the two apps named by the base URL constants and by the comment
	 * on KEY_USE_APP. ERROR is a third value that names neither app.
	 */
	public enum USE_APP
		{
		AUTO_CASH, LOCKSCREEN, ERROR
		}
	
	/**
	 * NONE comes first, so its ordinal is 0, ahead of MALE (1) and FEMALE (2). Nothing in this
	 * class converts between these values and the SEX field name below.
	 */
	public enum MemberSex
		{
		NONE, MALE, FEMALE
		}
	
	/**
	 * 동작 url
	 */
	protected static final String AUTO_CASH_REAL_BASE_URL 		= "https://appserver.example/"; 				// 오토캐시 실제 연동 베이스 url
	/**
	 * Real and test bases come in one pair for each of the two apps, matching the AUTO_CASH and
	 * LOCKSCREEN values of USE_APP.
	 */
	protected static final String AUTO_CASH_TEST_BASE_URL 		= ""; 			// 오토캐시 테스트 베이스 url
	protected static final String LOCKSCREEN_REAL_BASE_URL 		= ""; 				// 잠금화면앱 실제 연동 베이스 url
	protected static final String LOCKSCREEN_TEST_BASE_URL 		= ""; 			// 잠금화면앱 테스트 베이스 url
	/**
	 * Every endpoint path is relative, has no leading slash and ends in '?', so a query string can
	 * follow it directly. All of them except INIT_URL and QNA_URL sit under the json/ folder.
	 */
	protected static final String MEMBER_OVERLAP_CHECK_ID_URL 	= "json/MemberOverlapCheck_Email.json.asp?"; 	// 회원 이메일 중복 체크
	protected static final String MEMBER_OVERLAP_CHECK_NICKNAME_URL 	= "json/MemberOverlapCheck_Nickname.json.asp?"; 	// 회원 닉네임 중복 체크
	protected static final String MEMBER_INSERT_URL             = "json/MemberInsert.json.asp?"; 								// 회원 가입
	protected static final String MEMBER_LOGIN_URL              = "json/MemberLogin.json.asp?"; 			// 회원 로그인
	protected static final String MOBILE_CERTIFICATION_INSERT_URL	= "json/MobileCertificationInsert.json.asp?"; 								// 휴대폰 인증 요청
	protected static final String MOBILE_CERTIFICATION_COMPARE_URL 	= "json/MobileCertificationCompare.json.asp?"; 								// 휴대폰 인증 확인요청
	protected static final String MEMBER_AUTO_LOGIN_URL 		= "json/MemberAutoLogin.json.asp?"; 				// 자동 로그인
	protected static final String MEMBER_LOGOUT_URL			= "json/MemberLogout.json.asp?"; 					// 회원 로그아웃
	protected static final String MEMBER_EMAIL_SEARCH_URL 	    = "json/MemberEmailSearch.json.asp?"; 			// 회원 이메일 찾기
	protected static final String INIT_URL                      = "init.asp?"; 											// 각 앱 설정값 요청
	protected static final String MONEY_CHARGE_LIST_URL         = "json/MoneyChargeList.json.asp?"; 				// 적립금 적립 내역 리스트
	protected static final String MONEY_USE_LIST_URL            = "json/MoneyUseList.json.asp?"; 					// 적립금 사용 내역 리스트
	protected static final String MONEY_USE_VIEW_URL            = "json/MoneyUseView.json.asp?"; 					// 적립금 사용 상세 내역
	protected static final String QNA_INSERT_URL                = "json/QnaInsert.json.asp?"; 									// 1:1 문의 하기
	protected static final String MEMBER_PWD_FIND_URL           = "json/MemberPwdFind.json.asp?"; 					// 회원 비밀번호 찾기
	/**
	 * Shares its subject with the GOOGLE_ID and CURRENT_GOOGLE_ID field names below and with
	 * OnMemberDeviceGoogleIDUpdateListener.
	 */
	protected static final String MEMBER_DEVICE_GOOGLE_ID_UPDATE_URL 	= "json/MemberDeviceGoogleIDUpdate.json.asp?";
	protected static final String MEMBER_LAST_LOGIN_DEVICE_CHECK_URL 	= "json/MemberLastLoginDeviceCheck.json.asp?";	// 최종 로그인 된 기기 정보 체크
	protected static final String MEMBER_UPDATE_URL 			= "json/MemberUpdate.json.asp?"; 					// 회원 정보 수정
	protected static final String MEMBER_PWD_CHANGE_URL 		= "json/MemberPwdChange.json.asp?"; 				// 회원 비밀번호 변경
	/**
	 * The two depths are separate endpoints, but only one recommender listener is declared here,
	 * OnMemberRecommenderListListener.
	 */
	protected static final String MEMBER_RECOMMENDER_LIST_URL 	= "json/MemberRecommenderList.json.asp?"; 			// 1단계 추천인 리스트
	protected static final String MEMBER_RECOMMENDER_LIST_2DEPTH_URL 	= "json/MemberRecommenderList_2Depth.json.asp?"; 	// 2단계 추천인 리스트
	protected static final String STORE_PURCHASE_CANCEL_URL 		= "json/StorePurchaseCancel.json.asp?";			// 스토어 구매 취소
	protected static final String AUTO_PAYMENT_REQUEST_CANCEL_URL 	= "json/AutoPaymentRequestCancel.json.asp?";		// 자동결제 이용신청 취소
	/**
	 * These four paths line up by name with the four OnMemberSecession listener interfaces:
	 * question list, certification number, insert and certification compare.
	 */
	protected static final String MEMBER_SECESSION_QUESTION_LIST_URL 			= "json/MemberSecessionQuestionList.json.asp?";
	protected static final String MEMBER_SECESSION_CERTIFICATION_NUMBER_URL 	= "json/MemberSecessionCertificationNumber.json.asp?";
	protected static final String MEMBER_SECESSION_INSERT_URL 			= "json/MemberSecessionInsert.json.asp?";
	protected static final String MEMBER_SECESSION_CERTIFICATION_COMPARE_URL 	= "json/MemberSecessionCertificationCompare.json.asp?";
	protected static final String MEMBER_VIEW_URL 				= "json/MemberView.json.asp?";
	protected static final String NOTICE_LIST_URL 				= "json/NoticeList.json.asp?";
	/**
	 * Shares a subject with INIT_NOTICE_ID below. OnInitNoticeListener, named for the same notice,
	 * delivers a list of PopupData rather than one item, so several entries can arrive in one
	 * success call.
	 */
	protected static final String INIT_NOTICE_URL 				= "json/InitNotice.json.asp?"; 		// 초기 공지 요청
	protected static final String INIT_NOTICE_VIEW_LOG_INSERT_URL	= "json/InitNoticeViewLogInsert.json.asp?"; 		// 초기 공지 레이어 오픈 로그 전송
	/**
	 * A plain .asp page outside the json/ folder, unlike QNA_INSERT_URL above.
	 */
	protected static final String QNA_URL 				= "qna.asp?";
	
	/**
	 *  App SharedPreferences
	 */
	protected static final String PREF_NA_MEMBER          = "pref_na_member"; 	// app preference
	/**
	 * Preference keys are lower snake_case, unlike the camelCase request names and the
	 * UPPER_SNAKE_CASE response names further down.
	 */
	protected static final String KEY_IS_TEST_MODE  		= "is_test_mode"; 	// 개발자용 설정사용 여부
	protected static final String KEY_USE_APP             	= "app_use"; 		// 사용해야할 앱이 자동캐시앱인지, 잠금화면앱인지 설정
	protected static final String KEY_APP_ID              	= "app_id"; 		// app Id
	/**
	 * The preference key member_id differs from both network spellings, memberID (MEMBER_ID) and
	 * MEMBER_ID (MEMBER_ID_UPCASE), so each place must use its own constant.
	 */
	protected static final String KEY_MEMBER_ID           	= "member_id"; 		// 회원 아이디
	protected static final String KEY_LOGIN_KEY           	= "login_key"; 		// 로그인 키값
	protected static final String KEY_MEMBER_DEVICE_ID     	= "member_device_id"; // 회원 Device ID
	protected static final String KEY_DEVICE_TYPE         	= "device_type"; 	// 기기 타입
    /**
     * Public, unlike the other preference keys, so classes outside this package and hierarchy can
     * read it.
     */
    public static final String KEY_POPUP_DATE         		= "popup_date"; 	//팝업 (오늘그만보기 확인)
	/**
	 * A key name, not a path: the json/ prefix on the endpoint paths is written into each literal,
	 * not built from this constant.
	 */
	protected static final String JSON                    	= "json";
	/**
	 * Lower-case counterpart of the EMAIL response field. JSON object keys match case-sensitively,
	 * so the two are different keys.
	 */
	protected static final String EMAIL_LOWER			 	= "email";
	
	/**
	 *  네트워크 전달 변수
	 */
	protected static final String DEFAULT					= "default";
	protected static final String PARAMETER				 	= "parameter";
	
	/**
	 * Request names use camelCase with an upper-case ID suffix. MEMBER_ID here is "memberID",
	 * while MEMBER_ID_UPCASE below is "MEMBER_ID", so picking the wrong constant produces a
	 * different name.
	 */
	protected static final String APP_ID 					= "appID";
	protected static final String MEMBER_ID 				= "memberID";
	/**
	 * IMEI, MAC, MODEL, OS_NAME, OS_VERSION, APPVERSION, MANUFACTURE and OPERATOR name device and
	 * app facts, all in the same lower camelCase as the other request names.
	 */
	protected static final String IMEI 					    = "imei";
	protected static final String MAC 					    = "mac";
	protected static final String MODEL 					= "model";
	protected static final String OS_NAME 					= "osName";
	protected static final String OS_VERSION 				= "osVersion";
	protected static final String APPVERSION 				= "appVersion";
	protected static final String MANUFACTURE				= "manufacture";	// 제조사
	protected static final String OPERATOR				 	= "operator";		// 통신사
	/**
	 * In requests this is spelled loginKey. The response side spells the same word LOGIN_KEY,
	 * through LOGIN_KEY_UPCASE.
	 */
	protected static final String LOGIN_KEY 				= "loginKey";	
	protected static final String DEVICE_TYPE 				= "deviceType";
	
	/**
	 *  네트워크 응답 변수
	 */
	protected static final String RESULT					= "result";
	/**
	 * RESULT and ITEMS are the only lower-case names in the response group. Every other response
	 * field name is UPPER_SNAKE_CASE.
	 */
	protected static final String ITEMS					= "items";
	/**
	 * The listeners below expose overlap in two shapes: OnMemberOverlapCheckListener as a boolean
	 * isOverlap, and OnMobileCompareListener as an int overlapStatus.
	 */
	protected static final String OVERLAP_STATUS 			= "OVERLAP_STATUS";
	protected static final String RECOMMENDER_MEMBER_ID 	= "RECOMMENDER_MEMBER_ID";	// 추천인 아이디
	protected static final String EMAIL 					= "EMAIL";					// 이메일
	protected static final String HP 						= "HP";						// 핸드폰 번호
	protected static final String QUESTION_CONTENT 			= "QUESTION_CONTENT";		// 1:1 문의하기 내용
	protected static final String QUESTION 					= "QUESTION";				// 1:1 문의하기 제목
	protected static final String MEMBER_NICKNAME 			= "MEMBER_NICKNAME";			// 회원 닉네임
	protected static final String OVERLAP_LOGIN_COUNT 		= "OVERLAP_LOGIN_COUNT";		// 중복 로그인 횟수
	protected static final String LOTTO_ID 					= "LOTTO_ID";				// 로또 아이디
	protected static final String LOTTO_MONEY 				= "LOTTO_MONEY";
	protected static final String MEMBER_EMAIL 				= "MEMBER_EMAIL";			// 회원 이메일
	protected static final String PWD 						= "PWD";					// 회원 비밀번호
	protected static final String GOOGLE_ID 				= "GOOGLE_ID";				// 회원 구글 ID
	protected static final String AGE 						= "AGE";					// 회원 나이
	/**
	 * Only the field name. The app-side values are in MemberSex above, and this class does no
	 * mapping between the two.
	 */
	protected static final String SEX 						= "SEX";					// 회원 성별
	/**
	 * The birth date is split across this field and the two that follow it, BIRTH_MONTH and
	 * BIRTH_DAY, with AGE kept as a separate field.
	 */
	protected static final String BIRTH_YEAR 				= "BIRTH_YEAR";				// 회원 생년 월일
	protected static final String BIRTH_MONTH 				= "BIRTH_MONTH";
	protected static final String BIRTH_DAY 				= "BIRTH_DAY";
	protected static final String IS_AUTO_PAYMENT_REQUEST 	= "IS_AUTO_PAYMENT_REQUEST";	// 자동 결제 이용신청 여부
	protected static final String IS_AUTO_CHARGE 			= "IS_AUTO_CHARGE";			// 자동 충전 설정 여부
	protected static final String RECOMMENDER_MEMBER_NICKNAME 		= "RECOMMENDER_MEMBER_NICKNAME";	// 추천인 닉네임
	protected static final String PICTURE_VIEW_TYPE 		= "PICTURE_VIEW_TYPE";		// 잠금화면 이미지 영역 타입
	protected static final String PUSH_ID 					= "PUSH_ID";					// 푸시 토큰값
	protected static final String CURRENT_GOOGLE_ID			= "CURRENT_GOOGLE_ID";
	/**
	 * MEMBER_ID_UPCASE, MEMBER_DEVICE_ID_UPCASE and LOGIN_KEY_UPCASE are response spellings of
	 * names that also exist as request parameters or preference keys (memberID, member_device_id,
	 * loginKey).
	 */
	protected static final String MEMBER_ID_UPCASE			= "MEMBER_ID";
	protected static final String MEMBER_DEVICE_ID_UPCASE	= "MEMBER_DEVICE_ID";
	protected static final String LOGIN_KEY_UPCASE			= "LOGIN_KEY";
	protected static final String MONEY						= "MONEY";
	protected static final String MOBILE_NUMBER				= "MOBILE_NUMBER";
	protected static final String PROFILE_IMAGE				= "PROFILE_IMAGE";		// 회원 프로필 이미지
	protected static final String IS_REJOIN					= "IS_REJOIN";				// 회원 재가입 여부
	/**
	 * Distinct from CERTIFICATION_STRING further down. The two verification codes use different
	 * field names and must not be swapped.
	 */
	protected static final String CHECK_STRING				= "CHECK_STRING";			// 회원 가입시 사용되는 인증번호
	protected static final String USE_BATTERY_CHECK			= "USE_BATTERY_CHECK";
	/**
	 * Forms a group with VERSION and COMPULSORY_MARKET_MOVE_URL a few lines down.
	 */
	protected static final String USE_COMPULSORY_UPDATE		= "USE_COMPULSORY_UPDATE";	// 강제 업데이트 사용 여부
	protected static final String AUTO_CHARGE_MENT			= "AUTO_CHARGE_MENT";
	protected static final String VERSION					= "VERSION";				// 최신 버전 (String)
	protected static final String COMPULSORY_MARKET_MOVE_URL		= "COMPULSORY_MARKET_MOVE_URL";	// 강제 업데이트시 이동할 마켓 URL
	protected static final String FRIEND_RECOMMEND_MENT	= "FRIEND_RECOMMEND_MENT";	// 친구 추천 멘트
	protected static final String FRIEND_CHARGE_IMAGE 		= "FRIEND_CHARGE_IMAGE";	// 친구 추천 적립 이미지
	protected static final String USE_SCRATCH_LOTTO 		= "USE_SCRATCH_LOTTO";	// 스크래치 로또 사용 여부
	protected static final String POPUP 		= "POPUP";		// 회원 팝업 정보
	protected static final String IS_TEMP_PWD           	= "IS_TEMP_PWD";			// 임시 비밀번호 여부
	protected static final String INIT_NOTICE_ID           	= "INIT_NOTICE_ID";			// 초기 공지 아이디
	protected static final String CONTENTS_TYPE           	= "CONTENTS_TYPE";
	protected static final String IS_USE_NAS           	    = "IS_USE_NAS";			// 나스미디어 사용 여부
	protected static final String IS_USE_IGAW              	= "IS_USE_IGAW";			// IGAW 사용 여부
	protected static final String IS_USE_TNK               	= "IS_USE_TNK";			// TNK 사용 여부
	protected static final String TITLE                   	= "TITLE";
	protected static final String CONTENTS                  = "CONTENTS"; 				// 컨텐츠
	/**
	 * Clickable content fields come in text and URL pairs: BUTTON_TEXT with BUTTON_CLICK_URL,
	 * TEXT_BUTTON_TEXT with TEXT_BUTTON_CLICK_URL, and IMAGE_URL with IMAGE_CLICK_URL.
	 * CLOSE_BUTTON_TEXT has no URL partner.
	 */
	protected static final String BUTTON_TYPE               = "BUTTON_TYPE";			// 컨텐츠 버튼 타입
	protected static final String BUTTON_TEXT              	= "BUTTON_TEXT";			// 버튼텍스트
	protected static final String BUTTON_CLICK_URL         	= "BUTTON_CLICK_URL";		// 버튼클릭시 이동URL
	protected static final String TEXT_BUTTON_TEXT         	= "TEXT_BUTTON_TEXT";		// 텍스트버튼 텍스트
	protected static final String TEXT_BUTTON_CLICK_URL     = "TEXT_BUTTON_CLICK_URL";	// 텍스트버튼 클릭시 이동URL
	protected static final String CLOSE_BUTTON_TEXT         = "CLOSE_BUTTON_TEXT";		// 닫기버튼 텍스트
	protected static final String IMAGE                     = "IMAGE";
	protected static final String IMAGE_URL               	= "IMAGE_URL";				// 이미지파일 URL
	/**
	 * IMAGE_LINK and IMAGE_CLICK_URL are separate keys, even though both describe where an image
	 * click leads.
	 */
	protected static final String IMAGE_LINK                = "IMAGE_LINK";			// 이미지 클릭시 링크할 페이지
	protected static final String IMAGE_CLICK_URL           = "IMAGE_CLICK_URL";		// 이미지 클릭시 이동 URL
	/**
	 * The paging fields reach the list listeners below in different combinations. The money lists
	 * get totalCount and pageSize, the notice list gets totalCount and page, and the recommender
	 * list gets page and totalCount.
	 */
	protected static final String PAGE                    	= "PAGE";					// 현재 페이지
	protected static final String PAGE_SIZE               	= "PAGE_SIZE"; 
	protected static final String TOTAL_COUNT               = "TOTAL_COUNT";
	protected static final String EVENT_CHARGE_STATUS_TEXT 	= "EVENT_CHARGE_STATUS_TEXT";
	protected static final String MONEY_CHARGE_ID           = "MONEY_CHARGE_ID";
	/**
	 * Coded values here have display companions: CHARGE_TYPE with CHARGE_TYPE_TEXT, and further
	 * down USE_TYPE with USE_TYPE_TEXT and USE_STATUS with USE_STATUS_TEXT.
	 */
	protected static final String CHARGE_TYPE               = "CHARGE_TYPE"; 			// 적립금 구분 값
	protected static final String CHARGE_TYPE_TEXT          = "CHARGE_TYPE_TEXT";
	protected static final String CHARGE_COMMENT            = "CHARGE_COMMENT";
	protected static final String INSERT_DATE               = "INSERT_DATE";
	protected static final String LAST_LOGIN_DATE           = "LAST_LOGIN_DATE"; 		//최종 로그인 날짜
	protected static final String IS_SECESSION              = "IS_SECESSION"; 			// 회원 탈퇴 여부
	protected static final String RECOMMENDER_2DEPT_COUNT	= "RECOMMENDER_2DEPT_COUNT";
	/**
	 * MONEY_USE_ID and PURCHASE_INFO_USE_ID are two separate identifier fields, each read by its
	 * own key.
	 */
	protected static final String MONEY_USE_ID              = "MONEY_USE_ID"; 			// 구매 내역 아이디
	protected static final String PURCHASE_INFO_USE_ID      = "PURCHASE_INFO_USE_ID";
	protected static final String USE_TYPE                  = "USE_TYPE"; 				// 구매 타입 값
	protected static final String USE_TYPE_TEXT             = "USE_TYPE_TEXT";
	protected static final String USE_STATUS                = "USE_STATUS"; 			// 구매 진행 상태 값
	protected static final String USE_STATUS_TEXT           = "USE_STATUS_TEXT";		// 구매 진행 상태 설명
	protected static final String USE_COMMENT              	= "USE_COMMENT";			// 구매 상세 주문 내역
	/**
	 * OLD_PWD and NEW_PWD are two field names for one change, unlike PWD above, which names the
	 * single member password.
	 */
	protected static final String OLD_PWD                 	= "OLD_PWD";
	protected static final String NEW_PWD                 	= "NEW_PWD";
	protected static final String REASON                  	= "REASON";
	protected static final String COMMENT                  	= "COMMENT";				// 1:1 문의 내용(사유)
	protected static final String NOTICE_ID             	= "NOTICE_ID"; 			// 공지 사항 아이디
	protected static final String HELP_ID                 	= "HELP_ID"; 				// 도움말 아이디
	protected static final String NOTICE_TYPE           	= "NOTICE_TYPE"; 			// 공지 사항 타입
	protected static final String KEYWORD                 	= "KEYWORD";
	protected static final String CERTIFICATION_STRING		= "CERTIFICATION_STRING";	// 회원 탈퇴시 사용되는 인증번호
	/**
	 * Price and VAT (USE_ORI_MONEY, USE_ORI_VAT) sit next to the money and VAT actually used
	 * (USE_MONEY, USE_VAT). These are four separate fields, and none is derived from another in
	 * this class.
	 */
	protected static final String USE_ORI_MONEY           	= "USE_ORI_MONEY"; 		// 구매품목 가격
	protected static final String USE_ORI_VAT             	= "USE_ORI_VAT"; 			// 부가세
	protected static final String USE_MONEY               	= "USE_MONEY"; 			// 사용한 적립금
	protected static final String USE_VAT                 	= "USE_VAT";
	protected static final String USE_BANK                	= "USE_BANK"; 				// 은행명
	protected static final String USE_BANK_NUBMER         	= "USE_BANK_NUBMER";		// 은행 계좌 번호
	protected static final String USE_BANK_ACCOUNT			= "USE_BANK_ACCOUNT";
	protected static final String REQUEST_YEAR				= "REQUEST_YEAR";			// 신청 년
	protected static final String REQUEST_MONTH				= "REQUEST_MONTH";			// 신청 월
	protected static final String REQUEST_STATUS			= "REQUEST_STATUS";			// 스토어 구매 승인 상태
	protected static final String ADMIN_TITLE				= "ADMIN_TITLE";
	protected static final String COUPON_IMG_URL			= "COUPON_IMG_URL";			// 스토어 구매 기프티콘 이미지 URL
	protected static final String EXPIRE_DATE				= "EXPIRE_DATE";			// 기프티콘 만료일
	/**
	 * USE_CODE and USE_CODE_2 share one description but are distinct fields, each read by its own
	 * key.
	 */
	protected static final String USE_CODE					= "USE_CODE";				// 기프티콘 구매 코드
	protected static final String USE_CODE_2				= "USE_CODE_2";				// 기프티콘 구매 코드
	protected static final String IS_DELIVERY               = "IS_DELIVERY";			// 기프트콘 배송 여부
	protected static final String USE_KAKAO_ID              = "USE_KAKAO_ID";			// 카카오톡 아이디
	protected static final String USE_KAKAO_HP              = "USE_KAKAO_HP";			// 카카오톡 휴대폰 번호
	protected static final String USE_NAME               	= "USE_NAME";				// 사용자 명		
	protected static final String USE_HP               		= "USE_HP";					// 사용자 휴대폰 번호	
	protected static final String USE_DELIVERY        		= "USE_DELIVERY";			// 배송주소
	protected static final String USE_DELIVERY_REQUEST		= "USE_DELIVERY_REQUEST";	// 배송 요청사항
	protected static final String USE_IMG        			= "USE_IMG";	// 사진
	protected static final String CELLULAR_DATA_TYPE		= "CELLULAR_DATA_TYPE";
	/**
	 * 네트워크 interface
	 */
	public interface OnMemberOverlapCheckListener
		{
		/**
		 * The success path gets only a single boolean and no further detail.
		 */
		public void OnSuccess(boolean isOverlap);

		public void OnError(int errorCode);

		public void OnJson(String result);

		}
	
	public interface OnMemberInsertListener
		{
		/**
		 * The two strings arrive in the order memberId, then loginKey. Both are String, so swapped
		 * arguments still compile, and implementations must read them by position.
		 */
		public void OnSuccess(String memberId, String loginKey);

		public void OnError(int errorCode);

		public void OnJson(String result);
		}
	
	public interface OnMobileCertificationListener
		{
		/**
		 * Success carries no arguments. OnJson is the only callback here that receives a String.
		 */
		public void OnSuccess();

		public void OnError(int errorCode);

		public void OnJson(String result);
		}
	
	public interface OnMobileCompareListener
		{
		/**
		 * Two OnSuccess overloads, one with a member id and an int status, one with
		 * MemberLoginData. Every implementation must provide both, and the caller decides which
		 * one fires.
		 */
		public void OnSuccess(String memberId, int overlapStatus);

		public void OnSuccess(MemberLoginData data);

		public void OnError(int errorCode);

		public void OnJson(String result);
		}

	public interface OnMemberLoginListener
		{
		/**
		 * Has the same three signatures as OnMemberAutoLoginListener. A class implementing both
		 * gets one shared OnSuccess(MemberLoginData), so the call alone cannot tell which request
		 * finished.
		 */
		public void OnSuccess(MemberLoginData data);

		public void OnError(int errorCode);

		public void OnJson(String result);
		}

	public interface OnMemberAutoLoginListener
		{
		public void OnSuccess(MemberLoginData data);

		public void OnError(int errorCode);

		public void OnJson(String result);
		}

	public interface OnMemberLogoutListener
		{
		public void OnSuccess();

		public void OnError(int errorCode);

		public void OnJson(String result);
		}

	public interface OnMemberEmailSearchListener
		{
		public void OnSuccess(String email);

		public void OnError(int errorCode);

		public void OnJson(String result);
		}

	public interface OnMemberInitListener
		{
		public void OnSuccess(InitData data);

		public void OnError(int errorCode);

		public void OnJson(String result);
		}

	public interface OnMoneyChargeListListener
		{
		/**
		 * Receives totalCount, pageSize and the list. OnMoneyUseListListener uses the same
		 * argument order with MoneyUseData.
		 */
		public void OnSuccess(int totalCount, int pageSize, ArrayList<MoneyChargeData> list);

		public void OnJson(String result);

		public void OnError(int errorCode);
		}

	public interface OnMoneyUseListListener
		{
		public void OnSuccess(int totalCount, int pageSize, ArrayList<MoneyUseData> list);

		public void OnJson(String result);

		public void OnError(int errorCode);
		}

	public interface OnMoneyUseViewListener
		{
		public void OnSuccess(MoneyUseViewData data);

		public void OnJson(String result);

		public void OnError(int errorCode);
		}

	public interface OnQNAListener
		{
		public void OnSuccess();

		public void OnError(int errorCode);

		public void OnJson(String result);

		/**
		 * OnQNAListener and OnPasswordFindListener both add OnErrorEmailPattern, a no-argument
		 * failure kept apart from the int-coded OnError.
		 */
		public void OnErrorEmailPattern();
		}

	public interface OnPasswordFindListener
		{
		public void OnSuccess();

		public void OnError(int errorCode);

		public void OnJson(String result);

		public void OnErrorEmailPattern();
		}

	public interface OnMemberDeviceGoogleIDUpdateListener
		{
		public void OnSuccess();

		public void OnError(int errorCode);

		public void OnJson(String result);
		}

	public interface OnMemberUpdateListener
		{
		public void OnSuccess();

		public void OnError(int errorCode);

		public void OnJson(String result);
		}

	public interface OnMemberLastLoginDeviceCheckListener
		{
		public void OnSuccess();

		public void OnError(int errorCode);

		public void OnJson(String result);
		}

	public interface OnNoticeListListener
		{
		/**
		 * Spelled onSuccess in lower case, and its second int is page, not pageSize as in the
		 * money lists. An implementation must use this exact spelling to satisfy the interface.
		 */
		public void onSuccess(int totalCount, int page, ArrayList<NoticeData> list);

		public void OnError(int errorCode);

		public void OnJson(String result);
		}

	public interface OnAgreementListener
		{
		/**
		 * Delivers a String through OnAgreement in place of an OnSuccess method.
		 */
		public void OnAgreement(String notice);

		public void OnError(int errorCode);

		public void OnJson(String result);
		}
	
	public interface OnMemberPasswordChangeListener
		{
		public void OnSuccess();

		public void OnError(int errorCode);

		public void OnJson(String result);
		
		/**
		 * OnOverlapNewPwd and OnNewPwdDisagree are separate no-argument outcomes, so every
		 * implementation needs a handler for each, alongside OnError.
		 */
		public void OnOverlapNewPwd();
		
		public void OnNewPwdDisagree();
		}
	
	public interface OnMemberRecommenderListListener
		{
		/**
		 * page comes before totalCount, the reverse of OnNoticeListListener's order. Both are int,
		 * so a swap compiles. term is a String with no matching field constant in this class.
		 */
		public void OnSuccess(int page,int totalCount, String term, ArrayList<RecommenderData> list);

		public void OnError(int errorCode);

		public void OnJson(String result);
		}
	
	public interface OnStorePurchaseCancelListener
		{
		public void OnSuccess();

		public void OnError(int errorCode);

		public void OnJson(String result);
		
		/**
		 * OnErrorUserStatus is a no-argument failure, separate from OnError's int code.
		 */
		public void OnErrorUserStatus();
		}
	
	public interface OnAutoPaymentRequestCancelListener
		{
		public void OnSuccess();

		public void OnError(int errorCode);

		public void OnJson(String result);
		}
	
	public interface OnMemberSecessionQuestionListListener
		{
		/**
		 * The list holds plain strings, not typed data objects.
		 */
		public void OnSuccess(ArrayList<String> list);

		public void OnError(int errorCode);

		public void OnJson(String result);
		}
	
	public interface OnMemberSecessionCertificationNumberListenenr
	{
	/**
	 * Unlike the secession insert and compare listeners below, success here carries a String.
	 */
	public void OnSuccess(String certificationString);

	public void OnError(int errorCode);

	public void OnJson(String result);
	}
	
	public interface OnMemberSecessionInsertListenenr
		{
		public void OnSuccess();

		public void OnError(int errorCode);

		public void OnJson(String result);
		}
	
	public interface OnMemberSecessionCertificationCompareListenenr
		{
		public void OnSuccess();

		public void OnError(int errorCode);

		public void OnJson(String result);
		}
	
	public interface OnMemberViewListener
		{
		/**
		 * onError and onJson are lower case here, unlike the OnError and OnJson pair on every
		 * other listener. A class implementing this and another listener needs both spellings.
		 */
		public void OnSuccess(MemberData data);

		public void onError(int errorCode);

		public void onJson(String result);
		}
	
	public interface OnInitNoticeListener
		{
		/**
		 * Success delivers a list of PopupData, so an empty or multi-item result reaches the same
		 * callback.
		 */
		public void OnSuccess(ArrayList<PopupData> list);

		public void OnError(int errorCode);

		public void OnJson(String result);
		}
	}
