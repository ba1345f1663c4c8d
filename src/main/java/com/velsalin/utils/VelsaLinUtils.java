/*
 * Static helpers that read the stored app mode and test flag, report connectivity, collect the
 * device and app details NetManager sends, and check email format. Most device lookups turn a null
 * or failed result into an empty string.
 */
package com.velsalin.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.util.Locale;
import java.util.regex.Pattern;

public class VelsaLinUtils {
	/**
	 * Check USE_APP
	 * @return: app_use 0 - AutoCash, 2 - LockScreen, else - ERROR
	 */
	public static Common.USE_APP isUseApp(Context context) {
		// A missing app_use reads as 0, meaning AUTO_CASH. Only 0 and 2 are recognized, so 1 or
		// any other value gives ERROR, and NetManager.execute then skips the request.
		int useApp = SharedPreferenceUtils.loadIntValue(context, "app_use", 0);
		if (useApp == 0) {
			return Common.USE_APP.AUTO_CASH;
		} else if (useApp == 2) {
			return Common.USE_APP.LOCKSCREEN;
		}

		return Common.USE_APP.ERROR;
	}

	public static boolean isTestMode(Context context) {
		// With no stored flag the default is true, so test mode stays on until is_test_mode is
		// saved as false.
		return SharedPreferenceUtils.loadBooleanValue(context, "is_test_mode", true);
	}

    /**
     * 네트워크 사용가능한지 여부 확인
     *
     */

    public static boolean checkNetworkAvailable(Context context) {
        ConnectivityManager conn_manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isNetworkAvailable = false;

        try {

            // A null connectivity service throws inside the try and leaves the result false.
            NetworkInfo network_info = conn_manager.getActiveNetworkInfo();
            if (network_info != null && network_info.isConnected()) {

                //WIFI
                if (network_info.getType() == ConnectivityManager.TYPE_WIFI) {
                    isNetworkAvailable = true;
                } else if (network_info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    isNetworkAvailable = true;
                } else if (network_info.getType() == ConnectivityManager.TYPE_WIMAX) {
                    isNetworkAvailable = true;
                }
            }

        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return isNetworkAvailable;
    }

	/**
	 * checkNetworkStatus
	 * @return: 0 - not Connected , 1 - WIFI,  2 - Mobile
	 */
	public static int checkNetworkStatus(Context context) {
		// Unlike checkNetworkAvailable, a null context is accepted and yields 0.
		if (context == null) {
			return 0;
		}

		int networkStatus = 0;
		ConnectivityManager conn_manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

		try {

			NetworkInfo network_info = conn_manager.getActiveNetworkInfo();
			if (network_info != null && network_info.isConnected()) {

				// WIFI
				if (network_info.getType() == ConnectivityManager.TYPE_WIFI) {
					networkStatus = 1;
				}

				// MOBILE
				else if (network_info.getType() == ConnectivityManager.TYPE_MOBILE) {
					networkStatus = 2;
				}

				// WIMAX
				else if (network_info.getType() == ConnectivityManager.TYPE_WIMAX) {
					networkStatus = 2;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return networkStatus;
	}


	// 통신사
	public static String getNetworkOperatorName(Context context) {
		String res = "";
		try {
			TelephonyManager telephone = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if (telephone != null) {
				if(telephone.getNetworkOperatorName() != null) {
					res = telephone.getNetworkOperatorName();
				} else {
					res = "";
				}
			} else {
				res = "";
			}
		} catch (Exception ex) {
			res = "";
		}
		return res;
	}
		
	// 앱버전
	public static String getAppVersion(Context context) {
		String res = "";	
		try {
			// This is the manifest's versionName string, not the integer versionCode.
			res = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			res = "";
		}
		return res;
	}
	
	// OS Name
	public static String getOSName() {
		// Returns the user-visible release string, such as "10". getOSVersion gives the API level
		// as text, such as "29".
		return android.os.Build.VERSION.RELEASE;
	}
	
	// OS버전
	public static String getOSVersion() {
		String res = "";	
		try {
			res = String.valueOf(android.os.Build.VERSION.SDK_INT);
		} catch (Exception ex) {
			res = "";
		}
		
		return res;
	}
	
	// 제조사
	public static String getManufacturer() {
		return android.os.Build.MANUFACTURER;
	}
	
	// 단말기
	public static String getDeviceModel() {
		return android.os.Build.MODEL;
	}
	
	// IMEI값
	public static String getIMEI(Context context) {
		String res = "";	
		TelephonyManager telephone = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		res = telephone.getDeviceId();
		if(res == null) res = "";					
		return res;
	}
	
	// Mac값
	public static String getMac(Context context) {
		String res = "";

		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		if ( wifiManager != null ) {						
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();						
			if( wifiInfo != null) {
				res = wifiInfo.getMacAddress();
				if(res != null) {
					// The address is upper-cased with the default locale. A missing Wi-Fi service,
					// connection info or address leaves an empty string.
					res = res.toUpperCase(Locale.getDefault());
				}
			}									
		}
		
		if(res == null) res = "";
		return res;
	}

	/**------------------------------------------**/
	// [이메일] 이메일 유효성 체크
	/**------------------------------------------**/
	public static boolean emailPatternCheck(String email)
	{
		if(email == null) return false;

		return Pattern.matches("[\\w\\~\\-\\.]+@[\\w\\~\\-]+(\\.[\\w\\~\\-]+)+", email.trim());
	}
}
