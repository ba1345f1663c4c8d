/*
 * Wraps org.json reads and writes so that a null object, a missing key or a type mismatch does not
 * escape from a getter or setter. Getters fall back to a caller-supplied default or null, and
 * setters quietly do nothing. hasJson and isNullJson guard the getters, and setJsonWithParams
 * builds a flat object of strings through setJsonString.
 */
package com.velsalin.utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtil
	{
	public static boolean hasJson(JSONObject jsonObj, String key)
		{
		boolean bRes = false;

		if (jsonObj != null)
			{
			bRes = jsonObj.has(key);
			}

		return bRes;
		}

	/**
	 * Returns false for a null object. For a real object it defers to org.json isNull, which is
	 * also true for a missing key, so getters test hasJson first.
	 */
	public static boolean isNullJson(JSONObject jsonObj, String key)
		{
		boolean bRes = false;

		if (jsonObj != null)
			{
			bRes = jsonObj.isNull(key);
			}

		return bRes;
		}

	/**
	 * Example: for {"NAME":null}, hasJson and isNullJson are both true, so the default comes back
	 * instead of whatever getString would make of the JSON null.
	 */
	public static String getJsonString(JSONObject jsonObj, String key, String defaultValue)
		{
		String strRes = defaultValue;

		try
			{
			if (hasJson(jsonObj, key) && !isNullJson(jsonObj, key))
				{
				strRes = jsonObj.getString(key);
				}
			} catch (Exception e)
			{

			}

		return strRes;
		}

	public static int getJsonInt(JSONObject jsonObj, String key, int defaultValue)
		{
		int nRes = defaultValue;

		try
			{
			if (hasJson(jsonObj, key) && !isNullJson(jsonObj, key))
				{
				nRes = jsonObj.getInt(key);
				}
			} catch (Exception e)
			{

			}

		return nRes;
		}

	/**
	 * The boolean, long and array getters check only hasJson. A JSON null there makes the org.json
	 * getter throw, and the catch turns that into the default.
	 */
	public static boolean getJsonBoolean(JSONObject jsonObj, String key, boolean defaultValue)
		{
		boolean bRes = defaultValue;

		try
			{
			if (hasJson(jsonObj, key))
				{
				bRes = jsonObj.getBoolean(key);
				}

			} catch (Exception e)
			{

			}

		return bRes;
		}

	public static long getJsonLong(JSONObject jsonObj, String key, long defaultValue)
		{
		long lRes = defaultValue;

		try
			{
			if (hasJson(jsonObj, key))
				{
				lRes = jsonObj.getLong(key);
				}

			} catch (Exception e)
			{

			}

		return lRes;
		}

	public static JSONArray getJsonArray(JSONObject jsonObj, String key)
		{
		JSONArray jsonArray = null;

		try
			{
			if (hasJson(jsonObj, key))
				{
				jsonArray = jsonObj.getJSONArray(key);
				}

			} catch (Exception e)
			{

			}

		return jsonArray;
		}

	/**
	 * Null or empty text returns null without parsing. Malformed text also returns null, so
	 * callers cannot tell the two cases apart.
	 */
	public static JSONArray getJsonArray(String json)
		{
		JSONArray res = null;

		if (json != null && json.length() > 0)
			{
			try
				{
				res = new JSONArray(json);
				} catch (Exception e)
				{

				}
			}

		return res;
		}

	public static JSONObject getJSonObject(JSONArray jsonArray, int position)
		{
		JSONObject res = null;

		// High positions are stopped by the length check. A negative position reaches
		// getJSONObject, whose exception is caught, so it also yields null.
		if (jsonArray != null && position < jsonArray.length())
			{
			try
				{
				res = jsonArray.getJSONObject(position);
				} catch (Exception e)
				{

				}
			}

		return res;
		}

	public static void setJsonString(JSONObject jsonObj, String key, String value)
		{
		try
			{
			if (jsonObj != null)
				jsonObj.put(key, value);
			} catch (Exception e)
			{
			}
		}

	public static void setJsonInt(JSONObject jsonObj, String key, int value)
		{
		try
			{
			if (jsonObj != null)
				jsonObj.put(key, value);
			} catch (Exception e)
			{
			}
		}

	public static void setJsonBoolean(JSONObject jsonObj, String key, boolean value)
		{
		try
			{
			if (jsonObj != null)
				jsonObj.put(key, value);
			} catch (Exception e)
			{
			}
		}

	public static void setJsonLong(JSONObject jsonObj, String key, long value)
		{
		try
			{
			if (jsonObj != null)
				jsonObj.put(key, value);
			} catch (Exception e)
			{
			}
		}

	/**
	 * A null jsonObj or array throws inside the try and is swallowed, leaving the object
	 * unchanged.
	 */
	public static void setJsonArray(JSONObject jsonObj, String key, String[] array)
		{
		JSONArray jsonArray = null;
		try
			{
			jsonArray = new JSONArray();
			for (int i = 0; i < array.length; i++)
				{
				jsonArray.put(array[i]);
				}

			jsonObj.put(key, jsonArray);

			} catch (Exception e)
			{

			}
		}

	public static void setJsonObject(JSONObject jsonObj, String key, JSONObject object)
		{
		try
			{
			if (jsonObj != null)
				jsonObj.put(key, object);

			} catch (Exception e)
			{

			}
		}

	public static void setJsonArray(JSONObject jsonObj, String key, ArrayList<String> list)
		{
		JSONArray jsonArray = null;
		try
			{
			jsonArray = new JSONArray();
			for (int i = 0; i < list.size(); i++)
				{
				jsonArray.put(list.get(i));
				}

			jsonObj.put(key, jsonArray);

			} catch (Exception e)
			{

			}
		}

	/**
	 * A null jsonArray returns before any put, so an existing value under key is left as it is.
	 */
	public static void setJsonArray(JSONObject jsonObj, String key, JSONArray jsonArray)
		{
		if (jsonArray == null)
			return;

		try
			{
			jsonObj.put(key, jsonArray);

			} catch (Exception e)
			{

			}
		}

	// 키, 값 순서로 번갈아 전달된 인자로 JSONObject 생성
	public static JSONObject setJsonWithParams(String... params)
		{
		// Example: ("A","1","B","2","C") gives length/2 = 2 pairs, {"A":"1","B":"2"}. The unpaired
		// trailing "C" is dropped.
		JSONObject resObj = new JSONObject();
		for (int i = 0; i < params.length / 2; i++)
			{
			JsonUtil.setJsonString(resObj, params[i * 2], params[i * 2 + 1]);
			}
		return resObj;
		}
	}
