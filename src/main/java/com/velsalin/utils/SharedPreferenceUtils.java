/*
 * Wraps one private preference file, pref_na_member, with save, load and remove helpers for
 * strings, ints and booleans. The rest of the package reads its account keys, app mode and test
 * flag from this file. Every save and remove writes with commit and returns whether the write
 * reached storage.
 */
package com.velsalin.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceUtils extends Common {
	
	public static boolean saveStringValue(Context context, String key, String value) {
		
		SharedPreferences pref = context.getSharedPreferences("pref_na_member", Context.MODE_PRIVATE);
		// commit blocks the calling thread until the write is stored, unlike apply, so callers on
		// the main thread wait for disk.
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(key, value); 

		// editor 키:이름, 벨류:값 
		return editor.commit(); // 커밋 
	}

	public static String loadStringValue(Context context, String key, String defaultValue) {
		SharedPreferences pref = context.getSharedPreferences("pref_na_member", Context.MODE_PRIVATE); 
		// The default is returned only when the key is absent. Android throws ClassCastException
		// if the key holds a value of another type.
		return pref.getString(key, defaultValue);
	}
	
	public static boolean removeStringValue(Context context, String removeKey) {		
		SharedPreferences pref = context.getSharedPreferences("pref_na_member", Context.MODE_PRIVATE);
		
		SharedPreferences.Editor editor = pref.edit();
		// remove does not depend on type, so the three remove methods behave identically for any
		// key.
		editor.remove(removeKey);
		
		return editor.commit(); // 커밋
	}

	public static boolean saveIntValue(Context context, String key, int value) {
		
		SharedPreferences pref = context.getSharedPreferences("pref_na_member", Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = pref.edit();
		editor.putInt(key, value);
		
		return editor.commit(); // 커밋 
	}
	
	public static int loadIntValue(Context context, String key, int defaultValue) {
		SharedPreferences pref = context.getSharedPreferences("pref_na_member", Context.MODE_PRIVATE);
		// isUseApp reads app_use through this with a default of 0.
		return pref.getInt(key, defaultValue);
	}
	
	public static boolean removeIntValue(Context context, String removeKey) {		
		SharedPreferences pref = context.getSharedPreferences("pref_na_member", Context.MODE_PRIVATE);
		
		SharedPreferences.Editor editor = pref.edit();
		editor.remove(removeKey);
		
		return editor.commit(); // 커밋
	}

	
	public static boolean saveBooleanValue(Context context, String key, boolean value) {
		
		SharedPreferences pref = context.getSharedPreferences("pref_na_member", Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean(key, value);
		
		return editor.commit(); // 커밋 
	}
	
	public static boolean loadBooleanValue(Context context, String key, boolean defaultValue) {
		SharedPreferences pref = context.getSharedPreferences("pref_na_member", Context.MODE_PRIVATE);
		return pref.getBoolean(key, defaultValue);
	}
	
	public static boolean removeBooleanValue(Context context, String removeKey) {		
		SharedPreferences pref = context.getSharedPreferences("pref_na_member", Context.MODE_PRIVATE);
		
		SharedPreferences.Editor editor = pref.edit();
		editor.remove(removeKey);
		
		return editor.commit(); // 커밋
	}
}
