/*
 * Plays the start-up notices through InitNotice and JaldaTec.showNotice: the notice list the
 * listener receives, a text notice in a dialog whose button opens its link and then the image
 * notice, and the image notice skipped on a second showing after no-more-today. Dialogs and
 * started activities appear later, so the helpers poll through await, and the server's per-notice
 * view counts confirm what was shown.
 */
package com.velsalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.jaldatec.JaldaTec;
import com.velsalin.data.PopupData;
import com.velsalin.ui.ImagePopupActivity;
import com.velsalin.utils.Common;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 24: the start-up notices, one after another, and "no more today". */
public class StartupNoticeTest extends HostCase {
	private static final int ICON = android.R.drawable.ic_dialog_info;

	@Test
	@SuppressWarnings("unchecked")
	public void imageNoticeWithoutImagesIsDropped() {
		init();
		VelsaLin.InitNotice(activity, listener(Common.OnInitNoticeListener.class));
		ArrayList<PopupData> list = (ArrayList<PopupData>) success().arg(0);
		assertEquals(2, list.size());
		assertEquals(11, list.get(0).getInitNoticeId());
		assertEquals(12, list.get(1).getInitNoticeId());
		assertEquals(2, list.get(1).getPopupImageDataList().size());
	}

	@Test
	public void textNoticeWithItsLinkThenTheImageNotice() {
		init();
		JaldaTec.showNotice(activity, ICON);
		AlertDialog dialog = nextDialog(null);
		assertEquals("Welcome back", shadowOf(dialog).getTitle());
		assertEquals("The summer event has started.", shadowOf(dialog).getMessage());
		assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		// The positive button opens the notice's link; the other tests use the negative "Later"
		// button to go straight on.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The link opens, then the image notice follows; the newest start comes first.
		Intent imageNotice = nextStarted();
		assertEquals("http://www.example.com/event", nextStarted().getDataString());

		ImagePopupActivity popup = Robolectric.buildActivity(ImagePopupActivity.class, imageNotice).setup().get();
		// Waits until both pr_popup views are GONE before checking the slots; a notice with two
		// images shows two slots and hides the third.
		await(() -> popup.findViewById(R.id.pr_popup_v1).getVisibility() == View.GONE
				&& popup.findViewById(R.id.pr_popup_v2).getVisibility() == View.GONE);
		assertEquals(View.VISIBLE, popup.findViewById(R.id.rl_popup_v1).getVisibility());
		assertEquals(View.VISIBLE, popup.findViewById(R.id.rl_popup_v2).getVisibility());
		assertEquals(View.GONE, popup.findViewById(R.id.rl_popup_v3).getVisibility());
		assertNotNull(popup.<android.widget.ImageView>findViewById(R.id.iv_popup_v2).getDrawable());
		await(() -> server.noticeViews(11) == 1 && server.noticeViews(12) == 1);
	}

	@Test
	public void imageNoticeIsNotShownAgainTheSameDayAfterNoMoreToday() {
		init();
		JaldaTec.showNotice(activity, ICON);
		AlertDialog first = nextDialog(null);
		first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Pressing "Later" on the text notice still leads on to the image notice.
		ImagePopupActivity popup = Robolectric.buildActivity(ImagePopupActivity.class, nextStarted()).setup().get();
		popup.findViewById(R.id.btn_popup_nomore).performClick();
		popup.findViewById(R.id.tv_popup_close).performClick();

		JaldaTec.showNotice(activity, ICON);
		// nextDialog(first) waits for a dialog other than the first, because the latest dialog
		// stays the old one until the new one appears.
		nextDialog(first).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		await(() -> server.noticeViews(11) == 2);
		// The text notice is counted again, but no activity starts and notice 12 keeps its single
		// view, so no-more-today held.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(1, server.noticeViews(12));
	}

	/**
	 * Pass null for the first dialog and otherwise the previous one, so an earlier dialog is never
	 * taken for the new one.
	 */
	private static AlertDialog nextDialog(AlertDialog previous) {
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != previous);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Peeks while waiting so the wait consumes no intent; the pop afterwards removes the intent
	 * from the queue.
	 */
	private Intent nextStarted() {
		await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}
}
