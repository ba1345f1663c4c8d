/*
 * Logs in with the seeded account, then checks the profile read on and off the main thread, a sex
 * and birth date change read back by a fresh view, and the recommended members along with the
 * members they recommended in turn; each step makes a VelsaLin call and then takes its recorded
 * callback before asserting.
 */
package com.velsalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velsalin.data.MemberData;
import com.velsalin.data.RecommenderData;
import com.velsalin.utils.Common;

import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Test;

/** Jobs 15 to 17: the profile, its change, and the members one recommended. */
public class ProfileTest extends HostCase {
	@Test
	public void profileIsShownOnTheThreadItIsAskedFor() {
		login(EMAIL, PASSWORD);
		VelsaLin.MemberView(activity, listener(Common.OnMemberViewListener.class));
		Call call = success();
		assertTrue(call.onMain);
		MemberData data = (MemberData) call.arg(0);
		assertEquals(EMAIL, data.getMemberEmail());
		assertEquals(1700, data.getMoney());
		// The expected age is the current year less 1990 rather than a fixed number, so the check
		// stays right whatever year the test runs.
		assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 1990, data.getAge());
		assertEquals(Common.MemberSex.MALE, data.getSex());
		assertEquals(1, data.getAutoSave());
		assertTrue(data.isAutoPaymentRequest());

		// The same request without the main thread, so onMain must now be false.
		VelsaLin.MemberViewNoUIThread(activity, listener(Common.OnMemberViewListener.class));
		call = success();
		assertFalse(call.onMain);
		assertEquals("kim", ((MemberData) call.arg(0)).getMemberNickname());
	}

	@Test
	public void sexAndBirthDateChange() {
		login(EMAIL, PASSWORD);
		VelsaLin.MemberUpdate(activity, Common.MemberSex.FEMALE, 1992, 3, 4, listener(Common.OnMemberUpdateListener.class));
		expect("OnSuccess");

		// The update only reports success, so a new view is needed to see the stored values.
		VelsaLin.MemberView(activity, listener(Common.OnMemberViewListener.class));
		MemberData data = (MemberData) success().arg(0);
		assertEquals(Common.MemberSex.FEMALE, data.getSex());
		assertEquals(1992, data.getBirthYear());
		assertEquals(3, data.getBirthMonth());
		assertEquals(4, data.getBirthDay());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void recommendedMembersAndTheirsComeWithPageThenTotalCount() {
		login(EMAIL, PASSWORD);
		VelsaLin.MemberRecommenderList(activity, 1, 10, listener(Common.OnMemberRecommenderListListener.class));
		Call call = success();
		// Arg 0 is the page asked for (1) and arg 1 the total count (2); the list itself comes as
		// arg 3.
		assertEquals(1, call.arg(0));
		assertEquals(2, call.arg(1));
		ArrayList<RecommenderData> list = (ArrayList<RecommenderData>) call.arg(3);
		assertEquals("lee", list.get(0).getRecommenderMemberNickname());
		assertEquals(2, list.get(0).getRecommender2deptCount());
		assertEquals("park", list.get(1).getRecommenderMemberNickname());

		// Uses the ID of the first entry, whose second-level count of 2 matches the two members
		// listed here.
		VelsaLin.MemberRecommenderListDepth2(activity, list.get(0).getRecommenderMemberID(), 1, 10, listener(Common.OnMemberRecommenderListListener.class));
		call = success();
		assertEquals(1, call.arg(0));
		assertEquals(2, call.arg(1));
		list = (ArrayList<RecommenderData>) call.arg(3);
		assertEquals("choi", list.get(0).getRecommenderMemberNickname());
		assertEquals("jung", list.get(1).getRecommenderMemberNickname());
	}
}
