/*
 * Runs a chain of library calls, each one started from the success callback of the call before it:
 * MemberInit, then MemberLogin, MemberView, MoneyChargeList, and last JaldaTec.showNotice. Each
 * answer is printed as one line on standard output. A failure prints its error code and ends the
 * chain, because OnError starts nothing further. The OnJson callbacks get each raw reply and
 * ignore it.
 */
package com.example.host;

import android.app.Activity;
import android.os.Bundle;

import com.jaldatec.JaldaTec;
import com.velsalin.VelsaLin;
import com.velsalin.data.InitData;
import com.velsalin.data.MemberData;
import com.velsalin.data.MemberLoginData;
import com.velsalin.data.MoneyChargeData;
import com.velsalin.utils.Common;

import java.util.ArrayList;

/**
 * A host app's screen as it uses the library: set up, log in, show the profile and the charge
 * history, then the start-up notices. Each answer is printed on one line.
 */
public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs in production mode (false) with app id "1001". The empty strings pass no stored
		// member, as HostCase.init does.
		VelsaLin.MemberInit(this, false, "1001", "", "", "", "GCM", Common.USE_APP.AUTO_CASH, new Common.OnMemberInitListener() {
			public void OnSuccess(InitData data) {
				print("init: version " + data.getVersion() + ", help " + data.getHelpID() + ", notice " + data.getNoticeID()
						+ ", friend text \"" + data.getFriendRecommendMent() + "\"");
				// Login starts only after init has answered OnSuccess, so a failed init stops the
				// chain here.
				login();
			}

			public void OnError(int errorCode) {
				print("init failed: " + errorCode);
			}

			public void OnJson(String result) {
			}
		});
	}

	private void login() {
		VelsaLin.MemberLogin(this, "kim@example.com", "pass1234", "", "", new Common.OnMemberLoginListener() {
			public void OnSuccess(MemberLoginData data) {
				print("login: member " + data.getMemberID() + " (" + data.getMemberNickname() + "), " + data.getMoney() + " points");
				// The profile needs the member that this login has just stored, so it is asked for
				// only after OnSuccess.
				showProfile();
			}

			public void OnError(int errorCode) {
				print("login failed: " + errorCode);
			}

			public void OnJson(String result) {
			}
		});
	}

	private void showProfile() {
		VelsaLin.MemberView(this, new Common.OnMemberViewListener() {
			public void OnSuccess(MemberData data) {
				print("profile: " + data.getMemberEmail() + ", " + data.getSex() + ", born " + data.getBirthYear() + "-" + data.getBirthMonth()
						+ "-" + data.getBirthDay() + ", age " + data.getAge() + ", " + data.getMoney() + " points, member since " + data.getInsertDate());
				showCharges();
			}

			public void onError(int errorCode) {
				print("profile failed: " + errorCode);
			}

			public void onJson(String result) {
			}
		});
	}

	private void showCharges() {
		// Asks for page 1 with 10 entries per page. totalCount counts the whole history, so it can
		// exceed list.size(): in MoneyTest, page 2 with 3 per page shows a total of 4 but holds 1
		// entry.
		VelsaLin.MoneyChargeList(this, 1, 10, new Common.OnMoneyChargeListListener() {
			public void OnSuccess(int totalCount, int page, ArrayList<MoneyChargeData> list) {
				StringBuilder line = new StringBuilder("charges: " + totalCount);
				// Each charge is appended as "; date +money type" after the leading total.
				for (MoneyChargeData charge : list)
					line.append("; ").append(charge.getInsertDate()).append(" +").append(charge.getMoney()).append(' ').append(charge.getChargeTypeText());
				print(line.toString());
				// The notices come only after the charge list succeeded. MainActivityRun waits for
				// the AlertDialog this puts up over the activity.
				JaldaTec.showNotice(MainActivity.this, android.R.drawable.ic_dialog_info);
			}

			public void OnError(int errorCode) {
				print("charges failed: " + errorCode);
			}

			public void OnJson(String result) {
			}
		});
	}

	/**
	 * Every answer, success or error, goes through here as one line.
	 */
	private static void print(String line) {
		System.out.println(line);
	}
}
