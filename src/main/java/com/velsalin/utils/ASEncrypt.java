package com.velsalin.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the request payload that NetManager and VelsaLin.QNAUrlParam send as "json": AES/CBC
 * with PKCS5 padding over the UTF-8 text, Base64 without line breaks. The member server decrypts
 * with the same key and IV.
 */
public class ASEncrypt {
	private static final byte[] KEY = "VelsaLinMemberK1".getBytes(StandardCharsets.UTF_8);
	private static final byte[] IV = "VelsaLinMemberIV".getBytes(StandardCharsets.UTF_8);

	/**
	 * Returns "" when the text cannot be encrypted.
	 */
	public static String encryptAES(String text) {
		try {
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
			return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
		} catch (Exception e) {
			NALog.e(String.format("ASEncrypt -> encryptAES Exception : %s", e.getMessage()));
			return "";
		}
	}
}
