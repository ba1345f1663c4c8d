/*
 * Tests that with no active network, every VelsaLin call answers OnError(-9999). After an online
 * init, the active network is removed from Robolectric's ConnectivityManager. Then 35 calls run
 * back to back with no await, and the record must already hold exactly 35 entries, all of them
 * errors. A JaldaTec notice then puts up no dialog.
 */
package com.velsalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.jaldatec.JaldaTec;
import com.velsalin.data.MemberJoinData;
import com.velsalin.utils.Common;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 27: with no network every call reports -9999 before it returns, and sends nothing. */
public class OfflineTest extends HostCase {
	@Test
	public void everyCallReportsNoNetworkAtOnce() {
		init();
		// init ran while online. From here on, ConnectivityManager reports no active network.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

		VelsaLin.MemberInit(activity, false, APP_ID, "", "", "", "GCM", Common.USE_APP.AUTO_CASH, listener(Common.OnMemberInitListener.class));
		VelsaLin.MemberOverlapCheckID(activity, EMAIL, listener(Common.OnMemberOverlapCheckListener.class));
		VelsaLin.MemberOverlapCheckNickname(activity, "kim", listener(Common.OnMemberOverlapCheckListener.class));
		VelsaLin.SMSBeforeMemberInsert(activity, new MemberJoinData(), listener(Common.OnMemberInsertListener.class));
		VelsaLin.SMSAfterMemberInsert(activity, new MemberJoinData(), "01012345678", listener(Common.OnMemberInsertListener.class));
		VelsaLin.MemberLogin(activity, EMAIL, PASSWORD, "", "", listener(Common.OnMemberLoginListener.class));
		VelsaLin.MemberDeviceGoogleIDUpdate(activity, EMAIL, listener(Common.OnMemberDeviceGoogleIDUpdateListener.class));
		VelsaLin.MobileCertificationInsert(activity, "01012345678", listener(Common.OnMobileCertificationListener.class));
		VelsaLin.AfterMobileCertificationCompare(activity, "123456", listener(Common.OnMobileCompareListener.class));
		VelsaLin.BeforeMobileCertificationCompare(activity, "123456", "01012345678", listener(Common.OnMobileCompareListener.class));
		VelsaLin.MemberAutoLogin(activity, "", "", listener(Common.OnMemberAutoLoginListener.class));
		VelsaLin.MemberAutoLoginNoUIThread(activity, "", "", listener(Common.OnMemberAutoLoginListener.class));
		VelsaLin.MemberLogout(activity, listener(Common.OnMemberLogoutListener.class));
		VelsaLin.MemberEmailSearch(activity, "01012345678", listener(Common.OnMemberEmailSearchListener.class));
		VelsaLin.MoneyChargeList(activity, 1, 10, listener(Common.OnMoneyChargeListListener.class));
		VelsaLin.MoneyUseList(activity, 1, 10, listener(Common.OnMoneyUseListListener.class));
		VelsaLin.MoneyUseView(activity, "201", "1", listener(Common.OnMoneyUseViewListener.class));
		VelsaLin.QnA(activity, EMAIL, "01012345678", "Hello", listener(Common.OnQNAListener.class));
		VelsaLin.MemberPwdFind(activity, EMAIL, "01012345678", listener(Common.OnPasswordFindListener.class));
		VelsaLin.MemberLastLoginDeviceCheck(activity, listener(Common.OnMemberLastLoginDeviceCheckListener.class));
		VelsaLin.MemberUpdate(activity, Common.MemberSex.MALE, 1990, 1, 1, listener(Common.OnMemberUpdateListener.class));
		// These passwords would pass the local checks, since the new one matches its confirmation
		// and differs from the old one, so the -9999 comes from the network check.
		VelsaLin.MemberPasswordChange(activity, PASSWORD, "a", "a", listener(Common.OnMemberPasswordChangeListener.class));
		VelsaLin.MemberRecommenderList(activity, 1, 10, listener(Common.OnMemberRecommenderListListener.class));
		VelsaLin.MemberRecommenderListDepth2(activity, 2, 1, 10, listener(Common.OnMemberRecommenderListListener.class));
		VelsaLin.StorePurchaseCancel(activity, 1, 1, 301, listener(Common.OnStorePurchaseCancelListener.class));
		VelsaLin.AutoPaymentRequestCancel(activity, 203, listener(Common.OnAutoPaymentRequestCancelListener.class));
		VelsaLin.MemberSecessionQuestionList(activity, listener(Common.OnMemberSecessionQuestionListListener.class));
		VelsaLin.MemberSecessionCertificationNumber(activity, listener(Common.OnMemberSecessionCertificationNumberListenenr.class));
		VelsaLin.MemberSecessionInsert(activity, "Other", "", listener(Common.OnMemberSecessionInsertListenenr.class));
		VelsaLin.MemberSecessionCertificationCompare(activity, "1234", "Other", "", listener(Common.OnMemberSecessionCertificationCompareListenenr.class));
		VelsaLin.MemberView(activity, listener(Common.OnMemberViewListener.class));
		VelsaLin.MemberViewNoUIThread(activity, listener(Common.OnMemberViewListener.class));
		VelsaLin.NoticeList(activity, 1, 10, 1, "", listener(Common.OnNoticeListListener.class));
		VelsaLin.InitNotice(activity, listener(Common.OnInitNoticeListener.class));
		VelsaLin.AgreementList(activity, true, listener(Common.OnAgreementListener.class));

		// One answer per call: any OnJson or any second answer would raise the count above 35.
		assertEquals(35, calls.size());
		// The names are lowercased because listeners spell the callback either OnError or onError,
		// as OnMemberViewListener does.
		for (Call call : calls)
			assertEquals("onerror[-9999]", call.toString().toLowerCase());

		// With no network, showNotice leaves no AlertDialog behind.
		JaldaTec.showNotice(activity, android.R.drawable.ic_dialog_info);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
