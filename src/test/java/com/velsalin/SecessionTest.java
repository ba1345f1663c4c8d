/*
 * Takes a signed-in member out of the service in two ways, through a certification string that
 * must match or by sending a reason alone; each time it checks that a stored value is cleared and
 * that a new login is refused with MEMBER_LEFT.
 */
package com.velsalin;

import static org.junit.Assert.assertEquals;

import com.velsalin.utils.Common;

import java.util.Arrays;

import memberserver.MemberServer;

import org.junit.Test;

/** Job 22: leaving the service, with the certification string or without. */
public class SecessionTest extends HostCase {
	@Test
	public void memberLeavesWithTheCertificationStringAndCanNoLongerLogIn() {
		login(EMAIL, PASSWORD);
		VelsaLin.MemberSecessionQuestionList(activity, listener(Common.OnMemberSecessionQuestionListListener.class));
		assertEquals(Arrays.asList("I no longer use the service", "Too few rewards", "I use another account", "Other"), success().arg(0));
		VelsaLin.MemberSecessionCertificationNumber(activity, listener(Common.OnMemberSecessionCertificationNumberListenenr.class));
		String certification = (String) success().arg(0);

		// Appending a digit makes the string wrong; a fresh string is then requested, so the retry
		// does not rely on a refused string still being accepted.
		VelsaLin.MemberSecessionCertificationCompare(activity, certification + "0", "Other", "bye", listener(Common.OnMemberSecessionCertificationCompareListenenr.class));
		expect("OnError", MemberServer.WRONG_CHECK_STRING);
		VelsaLin.MemberSecessionCertificationNumber(activity, listener(Common.OnMemberSecessionCertificationNumberListenenr.class));
		certification = (String) success().arg(0);
		VelsaLin.MemberSecessionCertificationCompare(activity, certification, "Other", "bye", listener(Common.OnMemberSecessionCertificationCompareListenenr.class));
		expect("OnSuccess");
		assertEquals("", VelsaLin.getLoginKey(activity));

		// The result of login prints as the callback name followed by its arguments in brackets,
		// so the comparison covers both the callback and the code.
		assertEquals("OnError[" + MemberServer.MEMBER_LEFT + "]", login(EMAIL, PASSWORD).toString());
	}

	@Test
	public void memberLeavesWithAReasonAlone() {
		login("lee@example.com", "leepass1");
		VelsaLin.MemberSecessionInsert(activity, "Too few rewards", "", listener(Common.OnMemberSecessionInsertListenenr.class));
		expect("OnSuccess");
		assertEquals("", VelsaLin.getMemberID(activity));

		assertEquals("OnError[" + MemberServer.MEMBER_LEFT + "]", login("lee@example.com", "leepass1").toString());
	}
}
