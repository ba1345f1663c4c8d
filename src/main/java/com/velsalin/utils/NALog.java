/*
 * Logs through android.util.Log under Common's TAG, at the level that matches each method name,
 * only while LOG_VIEW is true. String.valueOf lets any object, including null, be passed.
 */
package com.velsalin.utils;

import android.util.Log;

public class NALog extends Common {
	public static void e(Object value) {
		if(LOG_VIEW)
			Log.e(TAG, String.valueOf(value));
	}
	
	public static void i(Object value) {
		if(LOG_VIEW)
			Log.i(TAG, String.valueOf(value));
	}
	
	public static void w(Object value) {
		if(LOG_VIEW)
			Log.w(TAG, String.valueOf(value));
	}
	
	public static void d(Object value) {
		if(LOG_VIEW)
			Log.d(TAG, String.valueOf(value));
	}
	
	public static void v(Object value) {
		if(LOG_VIEW)
			Log.v(TAG, String.valueOf(value));
	}


}
