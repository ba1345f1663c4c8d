/*
 * Tests money history and cancellation against kim's seeded account, which has four charges, four
 * uses and a balance of 1700. Each test logs in first, because these calls act on the stored
 * member. After a change, profile() rereads the balance or the automatic payment flag through
 * MemberView. Failures are checked both as the server's own codes and as the library's -999 when
 * no reply arrives.
 */
package com.velsalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velsalin.data.MemberData;
import com.velsalin.data.MoneyChargeData;
import com.velsalin.data.MoneyUseData;
import com.velsalin.data.MoneyUseViewData;
import com.velsalin.utils.Common;

import java.util.ArrayList;

import memberserver.MemberServer;

import org.junit.Test;

/** Jobs 18 to 21: charge and use history, a use's detail, cancelling a purchase or an automatic payment. */
public class MoneyTest extends HostCase {
	@Test
	@SuppressWarnings("unchecked")
	public void chargeHistoryComesPageByPageNewestFirst() {
		login(EMAIL, PASSWORD);
		// Page 2 with 3 per page out of 4 charges holds only the fourth entry, id 101, while the
		// total stays 4 and the page number echoes 2.
		VelsaLin.MoneyChargeList(activity, 2, 3, listener(Common.OnMoneyChargeListListener.class));
		Call call = success();
		assertEquals(4, call.arg(0));
		assertEquals(2, call.arg(1));
		ArrayList<MoneyChargeData> list = (ArrayList<MoneyChargeData>) call.arg(2);
		assertEquals(1, list.size());
		assertEquals(101, list.get(0).getMoneyChargeID());
		assertEquals("Sign-up bonus", list.get(0).getChargeTypeText());
	}

	@Test
	public void chargeHistoryWithoutAReplyIsReportedOnTheMainThread() {
		login(EMAIL, PASSWORD);
		// With the server stopped, OnJson still comes first, with an empty text, and then
		// OnError(-999); both run on the main thread.
		server.stop();
		VelsaLin.MoneyChargeList(activity, 1, 10, listener(Common.OnMoneyChargeListListener.class));
		// The test waits for both calls instead of using answer(), so that it can also check the
		// OnJson entry.
		await(() -> calls.size() == 2);
		assertEquals("[OnJson[], OnError[-999]]", calls.toString());
		assertTrue(calls.get(0).onMain && calls.get(1).onMain);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void useHistoryAndOneUsesDetail() {
		login(EMAIL, PASSWORD);
		VelsaLin.MoneyUseList(activity, 1, 10, listener(Common.OnMoneyUseListListener.class));
		Call call = success();
		assertEquals(4, call.arg(0));
		ArrayList<MoneyUseData> list = (ArrayList<MoneyUseData>) call.arg(2);
		// Uses come newest first as well: 204 leads the page of four and 201 ends it.
		assertEquals(204, list.get(0).getMoneyUseID());
		assertEquals(201, list.get(3).getMoneyUseID());

		VelsaLin.MoneyUseView(activity, "202", "2", listener(Common.OnMoneyUseViewListener.class));
		MoneyUseViewData detail = (MoneyUseViewData) success().arg(0);
		// The detail of use 202 carries the bank, the account number and the 1500 used.
		assertEquals("Example Bank", detail.getUseBank());
		assertEquals("123-456-7890", detail.getUseBankNumber());
		assertEquals(1500, detail.getUseMoney());
		VelsaLin.MoneyUseView(activity, "999", "1", listener(Common.OnMoneyUseViewListener.class));
		// An unknown use id, 999, is refused with the server's NO_SUCH_RECORD.
		expect("OnError", MemberServer.NO_SUCH_RECORD);
	}

	@Test
	public void cancelledPurchaseReturnsTheMoney() {
		login(EMAIL, PASSWORD);
		VelsaLin.StorePurchaseCancel(activity, 1, 1, 301, listener(Common.OnStorePurchaseCancelListener.class));
		expect("OnSuccess");
		// Cancelling purchase 301 returns 1000: the balance goes from 1700 to 2700.
		assertEquals(2700, profile().getMoney());
	}

	@Test
	public void purchaseInAStatusThatCannotBeCancelledIsNotSent() {
		login(EMAIL, PASSWORD);
		// VelsaLin refuses this use status locally with OnErrorUserStatus, before any request.
		VelsaLin.StorePurchaseCancel(activity, 3, 2, 303, listener(Common.OnStorePurchaseCancelListener.class));
		expect("OnErrorUserStatus");
		assertTrue("nothing was sent", calls.isEmpty());
		// The balance stays at 1700, so this purchase was not cancelled.
		assertEquals(1700, profile().getMoney());
	}

	@Test
	public void automaticPaymentRequestEnds() {
		login(EMAIL, PASSWORD);
		VelsaLin.AutoPaymentRequestCancel(activity, 203, listener(Common.OnAutoPaymentRequestCancelListener.class));
		expect("OnSuccess");
		// Ending the automatic payment request of use 203 clears the profile's flag.
		assertFalse(profile().isAutoPaymentRequest());
	}

	private MemberData profile() {
		VelsaLin.MemberView(activity, listener(Common.OnMemberViewListener.class));
		return (MemberData) success().arg(0);
	}
}
