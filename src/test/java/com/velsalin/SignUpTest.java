/*
 * Drives sign-up: duplicate checks for email and nickname, an SMS code read from the server and
 * compared, sign-up with the number given up front, sign-up first with the phone certified
 * afterwards, and the local checks that refuse faulty join data.
 */
package com.velsalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.velsalin.data.MemberJoinData;
import com.velsalin.data.MemberLoginData;
import com.velsalin.utils.Common;

import memberserver.MemberServer;

import org.junit.Test;

/** Jobs 2 to 6: taken email and nickname, the SMS code, sign-up and the phone certified after it. */
public class SignUpTest extends HostCase {
	private static final String NUMBER = "01099998888";

	/**
	 * Builds a fresh valid record on each call, so a test can spoil one field alone; the
	 * recommender is the seeded member's nickname.
	 */
	private static MemberJoinData newMember() {
		MemberJoinData join = new MemberJoinData();
		join.setID("new@example.com");
		join.setPassword("newpass1");
		join.setNickname("newbie");
		join.setSex(Common.MemberSex.FEMALE);
		join.setBirthYear(1999);
		join.setRecommenderMemberNickname("kim");
		return join;
	}

	@Test
	public void takenEmailIsTold() {
		init();
		VelsaLin.MemberOverlapCheckID(activity, EMAIL, listener(Common.OnMemberOverlapCheckListener.class));
		// A taken email is not an error: OnSuccess carries true, and a free email carries false.
		expect("OnSuccess", true);
		VelsaLin.MemberOverlapCheckID(activity, "new@example.com", listener(Common.OnMemberOverlapCheckListener.class));
		expect("OnSuccess", false);
	}

	@Test
	public void takenNicknameIsTold() {
		init();
		VelsaLin.MemberOverlapCheckNickname(activity, "kim", listener(Common.OnMemberOverlapCheckListener.class));
		expect("OnSuccess", true);
		VelsaLin.MemberOverlapCheckNickname(activity, "newbie", listener(Common.OnMemberOverlapCheckListener.class));
		expect("OnSuccess", false);
	}

	@Test
	public void smsCodeIsSentAndOnlyTheRightOneMatches() {
		init();
		VelsaLin.MobileCertificationInsert(activity, NUMBER, listener(Common.OnMobileCertificationListener.class));
		expect("OnSuccess");
		// The code is taken from the server object rather than from any message.
		String code = server.sentCode(NUMBER);

		// Appending a digit makes the code wrong, so WRONG_CODE is expected.
		VelsaLin.BeforeMobileCertificationCompare(activity, code + "0", NUMBER, listener(Common.OnMobileCompareListener.class));
		expect("OnError", MemberServer.WRONG_CODE);
		VelsaLin.BeforeMobileCertificationCompare(activity, code, NUMBER, listener(Common.OnMobileCompareListener.class));
		expect("OnSuccess", NUMBER, 0);
	}

	@Test
	public void newMemberSignsUpAndLogsIn() {
		init();
		VelsaLin.SMSAfterMemberInsert(activity, newMember(), NUMBER, listener(Common.OnMemberInsertListener.class));
		Call call = success();
		// Success hands back the member ID and login key, and the library must already have stored
		// both.
		assertEquals(call.arg(0), VelsaLin.getMemberID(activity));
		assertEquals(call.arg(1), VelsaLin.getLoginKey(activity));

		VelsaLin.MemberLogin(activity, "new@example.com", "newpass1", "", "", listener(Common.OnMemberLoginListener.class));
		assertEquals("newbie", ((MemberLoginData) success().arg(0)).getMemberNickname());
		// Finding the email by the number shows that the number was saved with the member.
		VelsaLin.MemberEmailSearch(activity, NUMBER, listener(Common.OnMemberEmailSearchListener.class));
		expect("OnSuccess", "new@example.com");
	}

	@Test
	public void phoneCertifiedAfterSignUpLogsIn() {
		init();
		VelsaLin.SMSBeforeMemberInsert(activity, newMember(), listener(Common.OnMemberInsertListener.class));
		// The key from sign-up is kept to show that the later certification issues a different
		// one.
		String insertKey = (String) success().arg(1);
		VelsaLin.MobileCertificationInsert(activity, NUMBER, listener(Common.OnMobileCertificationListener.class));
		expect("OnSuccess");

		VelsaLin.AfterMobileCertificationCompare(activity, server.sentCode(NUMBER), listener(Common.OnMobileCompareListener.class));
		MemberLoginData data = (MemberLoginData) success().arg(0);
		// Certifying logs the member in anew: the new key differs from the sign-up key and
		// replaces the stored one.
		assertNotEquals(insertKey, data.getLoginKey());
		assertEquals(data.getLoginKey(), VelsaLin.getLoginKey(activity));
		VelsaLin.MemberEmailSearch(activity, NUMBER, listener(Common.OnMemberEmailSearchListener.class));
		expect("OnSuccess", "new@example.com");
	}

	@Test
	public void signUpChecksItsDataBeforeSending() {
		init();
		MemberJoinData noPassword = newMember();
		noPassword.setPassword("");
		VelsaLin.SMSBeforeMemberInsert(activity, noPassword, listener(Common.OnMemberInsertListener.class));
		// Each faulty record gets its own negative code, and no request is made for it.
		expect("OnError", -901);

		MemberJoinData badGoogleId = newMember();
		badGoogleId.setGoogleID("not an email");
		VelsaLin.SMSBeforeMemberInsert(activity, badGoogleId, listener(Common.OnMemberInsertListener.class));
		expect("OnError", -900);

		MemberJoinData badBirthDate = newMember();
		// Only a month is added to the year that newMember sets, which leaves the day unset.
		badBirthDate.setBirthMonth(5);
		VelsaLin.SMSBeforeMemberInsert(activity, badBirthDate, listener(Common.OnMemberInsertListener.class));
		expect("OnError", -902);

		// No callback remains beyond the three errors, and the nickname still being free shows
		// that no member was created.
		assertTrue("nothing was sent", calls.isEmpty());
		VelsaLin.MemberOverlapCheckNickname(activity, "newbie", listener(Common.OnMemberOverlapCheckListener.class));
		expect("OnSuccess", false);
	}
}
