/*
 * Checks email search by phone number, password recovery and password change against the local
 * MemberServer, awaiting each answer through HostCase. The recovery tests only call init, while
 * the change tests log in first, since they act on the stored member. The last test sends inputs
 * that VelsaLin rejects before any server reply, and each one is answered with its own error
 * callback.
 */
package com.velsalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velsalin.data.MemberLoginData;
import com.velsalin.utils.Common;

import memberserver.MemberServer;

import org.junit.Test;

/** Jobs 11 to 13: the email of a phone number, a forgotten password, a changed password. */
public class AccountTest extends HostCase {
	@Test
	public void emailOfAPhoneNumberIsFound() {
		init();
		VelsaLin.MemberEmailSearch(activity, "01012345678", listener(Common.OnMemberEmailSearchListener.class));
		// The seeded member with number 01012345678 is the EMAIL account.
		expect("OnSuccess", EMAIL);
		VelsaLin.MemberEmailSearch(activity, "01000000000", listener(Common.OnMemberEmailSearchListener.class));
		// An unknown number is refused with the server's own code, not with -999.
		expect("OnError", MemberServer.NO_MEMBER_WITH_NUMBER);
	}

	@Test
	public void forgottenPasswordIsReplacedByATemporaryOne() {
		init();
		VelsaLin.MemberPwdFind(activity, EMAIL, "01012345678", listener(Common.OnPasswordFindListener.class));
		expect("OnSuccess");

		// After recovery the old password fails with WRONG_LOGIN, so MemberPwdFind replaced it.
		assertEquals("OnError[" + MemberServer.WRONG_LOGIN + "]", login(EMAIL, PASSWORD).toString());
		// The test learns the temporary password by reading it back from the server.
		Call call = login(EMAIL, server.tempPassword(EMAIL));
		assertEquals("OnSuccess", call.name);
		// getIsTempPWD of 1 marks a login made with the temporary password.
		assertEquals(1, ((MemberLoginData) call.arg(0)).getIsTempPWD());
	}

	@Test
	public void changedPasswordIsTheOneThatWorks() {
		login(EMAIL, PASSWORD);
		VelsaLin.MemberPasswordChange(activity, PASSWORD, "newpass9", "newpass9", listener(Common.OnMemberPasswordChangeListener.class));
		expect("OnSuccess");

		assertEquals("OnError[" + MemberServer.WRONG_LOGIN + "]", login(EMAIL, PASSWORD).toString());
		assertEquals("OnSuccess", login(EMAIL, "newpass9").name);
	}

	@Test
	public void localChecksAnswerWithoutARequest() {
		login(EMAIL, PASSWORD);
		// The new password and its confirmation differ ("newpass9" vs "newpass8"), so the answer
		// is OnNewPwdDisagree.
		VelsaLin.MemberPasswordChange(activity, PASSWORD, "newpass9", "newpass8", listener(Common.OnMemberPasswordChangeListener.class));
		expect("OnNewPwdDisagree");
		// A new password equal to the current one gives OnOverlapNewPwd.
		VelsaLin.MemberPasswordChange(activity, PASSWORD, PASSWORD, PASSWORD, listener(Common.OnMemberPasswordChangeListener.class));
		expect("OnOverlapNewPwd");
		VelsaLin.MemberPwdFind(activity, "kim@", "01012345678", listener(Common.OnPasswordFindListener.class));
		expect("OnErrorEmailPattern");
		VelsaLin.QnA(activity, "kim.example.com", "01012345678", "Hello", listener(Common.OnQNAListener.class));
		expect("OnErrorEmailPattern");
		// The nine-digit number "010123456", two digits short of the 11 used above, is answered
		// with -999.
		VelsaLin.MemberEmailSearch(activity, "010123456", listener(Common.OnMemberEmailSearchListener.class));
		expect("OnError", -999);
		assertTrue("nothing was sent", calls.isEmpty());
	}
}
