/*
 * Runs MemberInit and checks the app settings it returns, the three values it stores for the
 * member and their removal, a refusal for an app the server does not know, and a lock-screen init
 * that produces no callback at all.
 */
package com.velsalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velsalin.data.InitData;
import com.velsalin.utils.Common;

import memberserver.MemberServer;

import org.junit.Test;

/** Job 1: MemberInit stores the app and member keys, then reads the app's settings. */
public class SetupTest extends HostCase {
	@Test
	public void initStoresTheKeysAndReadsTheAppsSettings() {
		VelsaLin.MemberInit(activity, false, APP_ID, "1", "key-1", "7", "GCM", Common.USE_APP.AUTO_CASH, listener(Common.OnMemberInitListener.class));
		InitData data = (InitData) success().arg(0);
		assertEquals("1.4.2", data.getVersion());
		assertEquals(3, data.getHelpID());
		assertEquals(1, data.getUseScratchLotto());
		assertTrue(data.isUseTNK());
		assertFalse(data.isUseIGAW());
		assertEquals("1", VelsaLin.getMemberID(activity));
		assertEquals("key-1", VelsaLin.getLoginKey(activity));
		assertEquals("7", VelsaLin.getMemberDeviceID(activity));

		// removeMemberData empties all three stored values, and each getter then returns an empty
		// string rather than null.
		VelsaLin.removeMemberData(activity);
		assertEquals("", VelsaLin.getMemberID(activity));
		assertEquals("", VelsaLin.getLoginKey(activity));
		assertEquals("", VelsaLin.getMemberDeviceID(activity));
	}

	@Test
	public void unknownAppIsRefusedWithTheServersCode() {
		VelsaLin.MemberInit(activity, false, "2002", "", "", "", "GCM", Common.USE_APP.AUTO_CASH, listener(Common.OnMemberInitListener.class));
		expect("OnError", MemberServer.UNKNOWN_APP);
	}

	@Test
	public void lockScreenInitWithoutANumericAppIdStopsQuietly() {
		// A null, an empty and a non-numeric app ID are each tried, and none may reach any
		// listener, not even OnError.
		for (String appId : new String[] {null, "", "app"})
			VelsaLin.MemberInit(activity, false, appId, "", "", "", "GCM", Common.USE_APP.LOCKSCREEN, listener(Common.OnMemberInitListener.class));
		assertTrue(calls.isEmpty());
	}
}
