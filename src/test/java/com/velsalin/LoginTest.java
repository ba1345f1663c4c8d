/*
 * Tests the login lifecycle through the keys that VelsaLin stores. A password login fills the
 * member id, login key and member device id, which the getters then return. Each auto login
 * replaces the key, and the NoUIThread variant answers off the main looper. Logout empties all
 * three, and the old key no longer logs in. The Google account and last-device tests rely on the
 * same stored login, the latter on the device id that Robolectric's TelephonyManager reports.
 */
package com.velsalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.velsalin.data.MemberLoginData;
import com.velsalin.utils.Common;

import memberserver.MemberServer;

import org.junit.Test;

/** Jobs 7 to 10 and 14: log in, log in again with the stored key, log out, Google account, last device. */
public class LoginTest extends HostCase {
	@Test
	public void loginStoresTheMembersKeysAndShowsTheBalance() {
		Call call = login(EMAIL, PASSWORD);
		assertEquals("OnSuccess", call.name);
		MemberLoginData data = (MemberLoginData) call.arg(0);
		assertEquals("1", data.getMemberID());
		assertEquals("kim", data.getMemberNickname());
		// 1700 is the seeded balance, the same one MoneyTest starts from.
		assertEquals(1700, data.getMoney());
		assertEquals("1", VelsaLin.getMemberID(activity));
		assertEquals(data.getLoginKey(), VelsaLin.getLoginKey(activity));
		assertEquals(data.getMemberDeviceID(), VelsaLin.getMemberDeviceID(activity));
		// The stored keys equal the ones in the answer, and the key is never empty after a
		// successful login.
		assertFalse(data.getLoginKey().isEmpty());
	}

	@Test
	public void wrongPasswordIsRefusedWithTheServersCode() {
		assertEquals("OnError[" + MemberServer.WRONG_LOGIN + "]", login(EMAIL, "wrong").toString());
		// A refused login stores no key, and getLoginKey then gives "" rather than null.
		assertEquals("", VelsaLin.getLoginKey(activity));
	}

	@Test
	public void autoLoginRenewsTheStoredKeyOnTheThreadItIsAskedFor() {
		String firstKey = ((MemberLoginData) login(EMAIL, PASSWORD).arg(0)).getLoginKey();
		VelsaLin.MemberAutoLogin(activity, "push-1", "", listener(Common.OnMemberAutoLoginListener.class));
		Call call = success();
		// MemberAutoLogin delivers on the main looper, as Call.onMain records.
		assertTrue(call.onMain);
		String secondKey = VelsaLin.getLoginKey(activity);
		assertNotEquals(firstKey, secondKey);

		VelsaLin.MemberAutoLoginNoUIThread(activity, "push-1", "", listener(Common.OnMemberAutoLoginListener.class));
		call = success();
		// The NoUIThread variant answers on its worker thread, so the listener sees onMain false.
		assertFalse(call.onMain);
		assertEquals(((MemberLoginData) call.arg(0)).getLoginKey(), VelsaLin.getLoginKey(activity));
		// Three logins give three distinct keys, because each auto login swaps the stored key for
		// the one in its answer.
		assertNotEquals(secondKey, VelsaLin.getLoginKey(activity));
	}

	@Test
	public void logoutClearsTheKeysAndTheOldKeyNoLongerLogsIn() {
		login(EMAIL, PASSWORD);
		String key = VelsaLin.getLoginKey(activity);
		VelsaLin.MemberLogout(activity, listener(Common.OnMemberLogoutListener.class));
		expect("OnSuccess");
		assertEquals("", VelsaLin.getMemberID(activity));
		assertEquals("", VelsaLin.getLoginKey(activity));
		assertEquals("", VelsaLin.getMemberDeviceID(activity));

		// Nothing is stored after logout, so member "1" and the old key are passed in directly.
		VelsaLin.MemberInit(activity, false, APP_ID, "1", key, "1", "GCM", Common.USE_APP.AUTO_CASH, listener(Common.OnMemberInitListener.class));
		answer();
		VelsaLin.MemberAutoLogin(activity, "push-1", "", listener(Common.OnMemberAutoLoginListener.class));
		// The server no longer accepts that key and answers NOT_SIGNED_IN.
		expect("OnError", MemberServer.NOT_SIGNED_IN);
	}

	@Test
	public void googleAccountIsStoredForTheMember() {
		login(EMAIL, PASSWORD);
		VelsaLin.MemberDeviceGoogleIDUpdate(activity, "kim.new@example.com", listener(Common.OnMemberDeviceGoogleIDUpdateListener.class));
		expect("OnSuccess");
		// The updated Google id is read back through the data of a fresh login.
		assertEquals("kim.new@example.com", ((MemberLoginData) login(EMAIL, PASSWORD).arg(0)).getGoogleID());
	}

	@Test
	public void lastLoginDeviceCheckTellsThisDeviceFromAnother() {
		login(EMAIL, PASSWORD);
		VelsaLin.MemberLastLoginDeviceCheck(activity, listener(Common.OnMemberLastLoginDeviceCheckListener.class));
		// The first check runs on the same device that logged in, so it succeeds.
		expect("OnSuccess");

		// A new device id makes this device differ from the one recorded at login, so the check
		// answers OTHER_DEVICE.
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("another-device");
		VelsaLin.MemberLastLoginDeviceCheck(activity, listener(Common.OnMemberLastLoginDeviceCheckListener.class));
		expect("OnError", MemberServer.OTHER_DEVICE);
	}
}
