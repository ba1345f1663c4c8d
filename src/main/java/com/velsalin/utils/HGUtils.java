/*
 * Holds a static phone-number helper that returns a String result.
 */
package com.velsalin.utils;

public class HGUtils
{
	public static String checkPhoneNumber(String phoneNumber)
	{
		String res = "";
		
		return res;
	}
}
