/*
 * Sends requests to a server as HTTP POST and returns the response body as text. execute picks a
 * base address from the stored app mode and test flag. httpPostJson then wraps the caller's
 * values, together with device and account details from VelsaLinUtils and SharedPreferenceUtils,
 * in a {"default", "parameter"} JSON object, encrypts it with ASEncrypt, and hands it to httpPost
 * as a single form field named json. getDefaultParams builds the same body without sending it, and
 * httpGet fetches a URL with GET. Failures are caught and come back as an empty string rather than
 * an exception.
 */
package com.velsalin.utils;

import android.content.Context;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

public class NetManager {
	/**
	 * Values are in milliseconds, so connecting and each blocking read give up after 10 seconds;
	 * the resulting exception becomes an empty result.
	 */
	private static final int CONNECT_TIME_OUT = 10000;
	private static final int READ_TIME_OUT = 10000;
	private static final String UTF_8 = "UTF-8";
	private static final String POST = "POST";
			
	/**
	 * URL POST 방식으로 응답값을 가져온다. 
	 */
	public static String execute(Context context, String URL, String... value) {		

		String result = "";
		String baseURL = null;			
		
		// Each known app mode gets its own base address, and test mode overrides it; the caller's
		// URL is only the part appended to this base.
		if (VelsaLinUtils.isUseApp(context) == Common.USE_APP.AUTO_CASH) {
			baseURL = "http://api.example/";
			
			if (VelsaLinUtils.isTestMode(context)) {
				baseURL = "";
			}
		} else if (VelsaLinUtils.isUseApp(context) == Common.USE_APP.LOCKSCREEN) {			
			baseURL = "";
			if (VelsaLinUtils.isTestMode(context)) {
				baseURL = "";					
			}			
		} else {
			// ERROR mode makes no network call and returns an empty string.
			return "";
		}
		
		try {
			// The two parts are joined with no separator added, so exactly one of them must supply
			// the slash between them.
			result = httpPostJson(context, String.format("%s%s", baseURL, URL), value); 			
			result = result.replace("//r//n", "//n");			
		} catch (Exception e) {
			NALog.e(String.format("NetManager -> execute Exception : %s", e.getMessage()));
		}		
		return result;
	}
	
	/**
	 * JSON 구성
	 * {"default":{기기 정보}, "parameter":{요청 파라미터}}
	 */
	private static String httpPostJson(Context context, String URL, String... value) {
		String result = "";		
		
		try {
			JSONObject sendObject = new JSONObject();
			JSONObject defaultObject = null;
			JSONObject parameterObject = null;
			
			// Missing preference keys load as empty strings, so these fields are never null.
			String appID = SharedPreferenceUtils.loadStringValue(context, "app_id", "");
			String memberID = SharedPreferenceUtils.loadStringValue(context, "member_id", "");
			
			String imei = VelsaLinUtils.getIMEI(context);
			String mac = VelsaLinUtils.getMac(context);
			
			String appversion = VelsaLinUtils.getAppVersion(context);
			String osName = VelsaLinUtils.getOSName();
			String osVersion = VelsaLinUtils.getOSVersion();
			String model = VelsaLinUtils.getDeviceModel();
			
			String manufacturer = VelsaLinUtils.getManufacturer();
			String networkOperatorName = VelsaLinUtils.getNetworkOperatorName(context);

			String loginKey = SharedPreferenceUtils.loadStringValue(context, "login_key", "");
			String deviceType = SharedPreferenceUtils.loadStringValue(context, "device_type", "");

			// These twelve keys, spelled as here (for example "manufacture" and "operator"), form
			// the request format. getDefaultParams builds an identical object and must be kept in
			// step with it.
			defaultObject = JsonUtil.setJsonWithParams("appID",appID, 
													   "imei",imei, 
													   "mac",mac, 
													   "appVersion",appversion,
													   "osName",osName, 
													   "osVersion",osVersion, 
													   "model",model,
													   "manufacture",manufacturer, 
													   "operator",networkOperatorName, 
													   "memberID",memberID, 
													   "loginKey",loginKey,
													   "deviceType",deviceType);											   						
		
			parameterObject = JsonUtil.setJsonWithParams(value);
			
			// The whole envelope is serialized and encrypted as one string, so the server receives
			// only ciphertext.
			JsonUtil.setJsonObject(sendObject, "default", defaultObject);
			JsonUtil.setJsonObject(sendObject, "parameter", parameterObject);
			
			// 암호화
			result = httpPost(context, URL, "json", ASEncrypt.encryptAES(sendObject.toString()));
			
		} catch (Exception e) {
			// Failures while gathering data, encrypting or sending end here, and execute gets an
			// empty string.
			NALog.e(String.format("NetManager -> httpPostJson Exception : %s", e.getMessage()));
			result = "";
		}
		return result;
	}
		
	/**
	 * URL http POST 방식으로 접속을 한다.
	 *
	 */

	private static String httpPost(Context context, String address, String... value) {
		String result = "";		
		HttpURLConnection httpURLConnection;
		URL connectURL;
		String body = "";
		
		try {
			// Only whole pairs are used because length / 2 rounds down. For example, ("json", X)
			// gives the body json= followed by the encoded X, and a trailing odd element is
			// ignored.
			for (int i = 0; i < value.length / 2; i++) {
				if (i > 0) {
					body += "&";
				}

				// Keys and values are percent-encoded as UTF-8, so +, / and = inside a value
				// become %2B, %2F and %3D and cannot break the key=value format.
				body += URLEncoder.encode(value[i * 2], UTF_8) + "=" + URLEncoder.encode(value[i * 2 + 1], UTF_8);
			}

			// Every request's full address and body is logged through NALog. In LockScreen test
			// mode it also goes to the Android log.
			NALog.e(String.format("%s%s", address, body));
			
			if (VelsaLinUtils.isUseApp(context) == Common.USE_APP.LOCKSCREEN && VelsaLinUtils.isTestMode(context)) {
				Log.e("SocialLockScreen_LIB ***** ", String.format("%s%s", address, body));	
			}
			
			connectURL = new URL(address);
			
			// HTTP Connection 시작
			httpURLConnection = (HttpURLConnection)connectURL.openConnection();
			// POST로 설정
			httpURLConnection.setRequestMethod(POST);
			httpURLConnection.setReadTimeout(READ_TIME_OUT);
			httpURLConnection.setConnectTimeout(CONNECT_TIME_OUT);						
			httpURLConnection.setDoOutput(true);
			httpURLConnection.setDoInput(true);
			httpURLConnection.setAllowUserInteraction(false);
						
			// Body 전송
			OutputStream outputStream = httpURLConnection.getOutputStream();
			outputStream.write(body.getBytes(UTF_8));
			
			httpURLConnection.connect();
			// For HTTP status 400 and above, getInputStream throws, so an error response yields an
			// empty string rather than its body.
			BufferedInputStream bufferedInputStream = new BufferedInputStream(httpURLConnection.getInputStream());
			
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			byte[] contents = new byte[4096];
			int bytesRead = 0;
			
			// All 4096-byte chunks are collected before decoding. A UTF-8 character split across
			// two reads is therefore still decoded correctly.
			while ((bytesRead = bufferedInputStream.read(contents)) != -1) {
				byteArrayOutputStream.write(contents, 0, bytesRead);
			}
			result = new String(byteArrayOutputStream.toByteArray(), UTF_8);
						
			outputStream.flush();
			outputStream.close();
			bufferedInputStream.close();
			httpURLConnection.disconnect();
						
		} catch (Exception ex) {
			ex.printStackTrace();
			NALog.e(String.format("NetManager -> httpPost Exception : %s", ex.getMessage()));
			result = "";
		}
		
		return result;
	}

	/**
	 * Sends no request body and decodes the reply as UTF-8. Any failure, including an HTTP error
	 * status, returns an empty string.
	 */
	public static String httpGet(String address)
	{
		String html = "";

		try
		{
			URL url  = new URL(address);
			HttpURLConnection urlConn = (HttpURLConnection)url.openConnection();
			urlConn.setConnectTimeout(CONNECT_TIME_OUT);
			urlConn.setReadTimeout(READ_TIME_OUT);
			urlConn.setAllowUserInteraction(false);
			urlConn.setRequestMethod("GET");
			urlConn.connect();


			BufferedInputStream bis	= new BufferedInputStream(urlConn.getInputStream());
			ByteArrayOutputStream bos = new ByteArrayOutputStream();

			byte[] buf = new byte[512];

			while(true) {
				int readlen = bis.read(buf);
				if ( readlen < 1) {
					break;
				}

				bos.write(buf, 0, readlen);
			}

			html = new String(bos.toByteArray(), UTF_8);

			bos.flush();
			bos.close();
			bis.close();
			urlConn.disconnect();
		}
		catch (Exception e)
		{
			html = "";
		}

		return html;
	}
		
	/**
	 * Returns the same encrypted envelope as httpPostJson as a ready form body, json= followed by
	 * the encoded ciphertext, for the caller to send itself. Any failure returns an empty string.
	 */
	public static String getDefaultParams(Context context, String... value) {
		String body = "";		
		try {
			JSONObject sendObject = new JSONObject();
			JSONObject defaultObject = null;
			JSONObject parameterObject = null;
			
			String appID = SharedPreferenceUtils.loadStringValue(context, "app_id", "");
			String memberID = SharedPreferenceUtils.loadStringValue(context, "member_id", "");
			
			String imei = VelsaLinUtils.getIMEI(context);
			String mac = VelsaLinUtils.getMac(context);
			
			String appversion = VelsaLinUtils.getAppVersion(context);
			String osName = VelsaLinUtils.getOSName();
			String osVersion = VelsaLinUtils.getOSVersion();
			String model = VelsaLinUtils.getDeviceModel();
			
			String manufacturer = VelsaLinUtils.getManufacturer();
			String networkOperatorName = VelsaLinUtils.getNetworkOperatorName(context);

			String loginKey = SharedPreferenceUtils.loadStringValue(context, "login_key", "");
			String deviceType = SharedPreferenceUtils.loadStringValue(context, "device_type", "");

			defaultObject = JsonUtil.setJsonWithParams("appID",appID, 
													   "imei",imei, 
													   "mac",mac, 
													   "appVersion",appversion,
													   "osName",osName, 
											   		   "osVersion",osVersion, 
													   "model",model,
													   "manufacture",manufacturer, 
													   "operator",networkOperatorName, 
													   "memberID",memberID, 
													   "loginKey",loginKey,
													   "deviceType",deviceType);												   						
		
			parameterObject = JsonUtil.setJsonWithParams(value);
			
			JsonUtil.setJsonObject(sendObject, "default", defaultObject);
			JsonUtil.setJsonObject(sendObject, "parameter", parameterObject);
			
			// 암호화
			body = makePostBody("json", ASEncrypt.encryptAES(sendObject.toString()));
			
		} catch (Exception e) {
			body = "";
		}
		return body;
	}
	
	/**
	  * URL 형식 구성
	  */
	private static String makePostBody(String... param ) {
		// Example: ("a","1","b","2") gives "a=1&b=2". Fewer than two arguments give an empty
		// string, and a trailing odd element is dropped.
		String res  = "";
		String param1 = "";
		String param2 = "";
		
		if( 2 <= param.length ) {
			try {
				for( int i=0; i<param.length/2; i++) {			
					param1 = URLEncoder.encode(param[ i * 2 ], UTF_8);
					param2 = URLEncoder.encode(param[ i * 2 + 1], UTF_8);
					res = i == 0 ? param1 + "=" + param2 : res + "&" + param1 + "=" + param2;
				}
			} catch (Exception e) {
				// An encoding failure throws away any pairs already built instead of returning a
				// partial body.
				res = "";
			}
		}
		
		return res;
	}
}
