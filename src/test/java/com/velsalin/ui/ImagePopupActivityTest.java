/*
 * Starts ImagePopupActivity through showImagePopUp with a one-image notice and checks that only
 * the first slot shows. After no-more-today and close, it expects today's date saved under the
 * notice ID, the follow-up callback run once and the activity finishing.
 */
package com.velsalin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import com.velsalin.HostCase;
import com.velsalin.R;
import com.velsalin.data.PopupData;
import com.velsalin.data.PopupImageData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ImagePopupActivityTest extends HostCase {
	@Test
	public void showsImageSlotAndSavesNoMoreTodayOnClose() {
		PopupData data = new PopupData();
		data.setInitNoticeId(7);
		PopupImageData image = new PopupImageData();
		image.setImageURL("http://api.example/images/event1.png");
		data.getPopupImageDataList().add(image);
		// A one-element array lets the lambda count its own calls.
		final int[] next = {0};

		ImagePopupActivity.showImagePopUp(activity, data, () -> next[0]++);
		ImagePopupActivity popup = Robolectric.buildActivity(ImagePopupActivity.class,
				shadowOf(activity).getNextStartedActivity()).setup().get();

		assertEquals(View.VISIBLE, popup.findViewById(R.id.rl_popup_v1).getVisibility());
		assertEquals(View.GONE, popup.findViewById(R.id.rl_popup_v2).getVisibility());
		popup.findViewById(R.id.tv_popup_nomore).performClick();
		popup.findViewById(R.id.btn_popup_close).performClick();

		// yyyyMMdd gives eight digits, at most 99991231, which fits in an int; the key joins
		// popup_date with the notice ID, here popup_date7.
		String today = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
		assertEquals(Integer.parseInt(today), popup.getSharedPreferences("pref_na_member", Context.MODE_PRIVATE).getInt("popup_date7", 0));
		assertEquals(1, next[0]);
		assertTrue(popup.isFinishing());
	}
}
