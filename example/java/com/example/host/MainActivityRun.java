package com.example.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.velsalin.HostCase;
import com.velsalin.R;
import com.velsalin.ui.ImagePopupActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Runs the example under Robolectric, the host here, against the member-server stand-in that
 * HostCase starts: it builds MainActivity, lets the looper run, shows what the notices put on
 * screen and closes them as a user would. It checks nothing; it is not one of the tests.
 */
public class MainActivityRun extends HostCase {
	private static final int[] SLOTS = {R.id.rl_popup_v1, R.id.rl_popup_v2, R.id.rl_popup_v3, R.id.rl_popup_v4, R.id.rl_popup_v5};
	private static final int[] PROGRESS = {R.id.pr_popup_v1, R.id.pr_popup_v2, R.id.pr_popup_v3, R.id.pr_popup_v4, R.id.pr_popup_v5};

	@Test
	public void run() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("notice dialog: \"" + shadowOf(dialog).getTitle() + "\" - " + shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

		await(() -> shadowOf(main).peekNextStartedActivity() != null);
		ImagePopupActivity popup = Robolectric.buildActivity(ImagePopupActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		await(() -> {
			for (int i = 0; i < SLOTS.length; i++)
				if (popup.findViewById(SLOTS[i]).getVisibility() == View.VISIBLE && popup.findViewById(PROGRESS[i]).getVisibility() == View.VISIBLE)
					return false;
			return true;
		});
		StringBuilder shown = new StringBuilder("notice popup: image slots shown");
		for (int i = 0; i < SLOTS.length; i++)
			if (popup.findViewById(SLOTS[i]).getVisibility() == View.VISIBLE)
				shown.append(' ').append(i + 1);
		System.out.println(shown);
		popup.findViewById(R.id.btn_popup_close).performClick();
	}
}
