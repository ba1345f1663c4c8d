/*
 * Fetches a list of startup notices and shows them one at a time, each as either a text dialog or
 * an image popup. showNotice asks VelsaLin.InitNotice for the list, stores it in the static
 * popupDataList and calls showPopUp, which displays the element at index 0. Each button handler
 * and skip path calls showNextPopUp, which removes that head element and calls showPopUp again.
 * The list is therefore consumed front to back as a queue until it is empty, at which point the
 * field is set to null.
 */
package com.jaldatec;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.velsalin.VelsaLin;
import com.velsalin.R;
import com.velsalin.data.PopupData;
import com.velsalin.net.NetInitNoticeViewLogInsert;
import com.velsalin.ui.ImagePopupActivity;
import com.velsalin.utils.Common;
import com.velsalin.utils.SharedPreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class JaldaTec extends Common {
    /**
     * Queue shared by all static methods here; index 0 is the notice currently on screen, and the
     * field is null once the queue is drained or the fetch has failed.
     */
    private static ArrayList<PopupData> popupDataList;

    /**
     * ic_launcher is a drawable resource id; it is passed down the whole chain so every text
     * dialog uses it as its icon.
     */
    public static void showNotice(Context context, int ic_launcher) {
        VelsaLin.InitNotice(context, new OnInitNoticeListener() {
            @Override
            public void OnJson(String json) {
            }

            @Override
            public void OnSuccess(ArrayList<PopupData> list) {
                // The list must be stored before showPopUp runs, because showPopUp reads only the
                // field and not this argument.
                popupDataList = list;
                showPopUp(context, ic_launcher);
            }

            @Override
            public void OnError(int errorCode) {
                popupDataList = null;
            }
        });
    }

    private static void showPopUp(Context context, final int ic_launcher) {
        // A null or empty queue ends the chain, and the field is reset to null so a later
        // showNotice starts from a clean state.
        if (popupDataList != null && popupDataList.size() > 0) {
            PopupData data = popupDataList.get(0);
            if (data != null) {
                // A contents type of 1 selects the image popup; any other value falls through to a
                // text dialog.
                if (data.getContentsType() == 1) {
                    // image
                    showImagePopUp(context, data, ic_launcher);
                } else {
                    showTextPopUp(context, data, ic_launcher);
                }
            }
        } else {
            popupDataList = null;
        }
    }

    private static void showNextPopUp(Context context, int ic_launcher) {
        if (popupDataList != null && popupDataList.size() > 0) {
            // For example, with three notices, the first two calls each remove one entry and show
            // the new head; the third call leaves size 0, so showPopUp clears the field.
            popupDataList.remove(0);
        }
        showPopUp(context, ic_launcher);
    }

    private static void showTextPopUp(final Context context, final PopupData data, final int ic_launcher) {

        if (data != null) {
            String linkButtonText = data.getButtonText();
            String closeButtonText = data.getButtonCloseText();
            String title = data.getTitle();
            String contents = data.getContents();

            // Button labels fall back to fixed strings, and the title falls back to the app_name
            // resource, when the notice leaves them null or empty.
            if (linkButtonText == null || linkButtonText.isEmpty()) {
                linkButtonText = "연결";
            }
            if (closeButtonText == null || closeButtonText.isEmpty()) {
                closeButtonText = "확인";
            }
            if (title == null || title.isEmpty()) {
                title = context.getResources().getString(R.string.app_name);
            }

            AlertDialog.Builder alt_bld = new AlertDialog.Builder(context);
            // A button type of 1 adds a link button beside the close button; any other value gives
            // only a close button.
            if (data.getButtonType() == 1) {
                // 버튼 있음
                alt_bld.setMessage(contents).setCancelable(false).setPositiveButton(linkButtonText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            String sendLink = data.getButtonClickUrl();
                            if (!sendLink.isEmpty()) {
                                // parseUri accepts both plain URLs and intent URIs. Clearing the
                                // component and selector and adding CATEGORY_BROWSABLE makes
                                // Android resolve the link as a browsable link rather than as an
                                // explicit target. NEW_TASK is needed because the context may not
                                // be an Activity.
                                Intent intent = Intent.parseUri(sendLink, 0);
                                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                intent.setComponent(null);
                                intent.setSelector(null);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                context.startActivity(intent);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // This runs even when the launch threw, because the exception is caught
                        // above, so a bad link still advances the queue.
                        showNextPopUp(context, ic_launcher);
                    }
                }).setNegativeButton(closeButtonText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        showNextPopUp(context, ic_launcher);
                    }
                });
            } else {
                alt_bld.setMessage(contents).setCancelable(false).setNegativeButton(closeButtonText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        showNextPopUp(context, ic_launcher);
                    }
                });
            }
            AlertDialog alert = alt_bld.create();
            alert.setTitle(title);
            alert.setIcon(ic_launcher);
            alert.show();

            // NotiveId를 보낸다.
            NetInitNoticeViewLogInsert.execute(context, String.valueOf(data.getInitNoticeId()));
        } else {
            showNextPopUp(context, ic_launcher);
        }
    }

    private static void showImagePopUp(final Context context, final PopupData data, final int ic_launcher) {
        if (data != null) {
            // Formatting the day as yyyyMMdd and parsing it as an int makes a later calendar day
            // always a larger number, so a plain less-than comparison works.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
            Date now = new Date(System.currentTimeMillis());

            String todayText = sdf.format(now);
            // The key is per notice id and defaults to 0, so a notice with no saved day is always
            // shown; this class only reads the key and never writes it.
            int saveDate = SharedPreferenceUtils.loadIntValue(context, "popup_date" + data.getInitNoticeId(), 0);
            int todayDate = Integer.parseInt(todayText);

            // An image notice is shown and logged at most while its saved day is earlier than
            // today; otherwise it is skipped silently and the queue moves on.
            if (saveDate < todayDate) {
                // NotiveId를 보낸다.
                NetInitNoticeViewLogInsert.execute(context, String.valueOf(data.getInitNoticeId()));

                ImagePopupActivity.showImagePopUp(context, data, new ImagePopupActivity.ImagePopupActivityListener() {
                    @Override
                    public void OnNext() {
                        showNextPopUp(context, ic_launcher);
                    }
                });
            } else {
                showNextPopUp(context, ic_launcher);
            }
        } else {
            showNextPopUp(context, ic_launcher);
        }
    }
}
