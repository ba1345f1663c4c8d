/*
 * Fetches one page of notices, filtered by a type and a keyword, and delivers them to an
 * OnNoticeListListener on the UI thread as a list of NoticeData. execute sends page, page size,
 * NOTICE_TYPE and KEYWORD, and passes the raw reply to OnJson before parsing. parse builds one
 * NoticeData for each items element. On a zero result it calls onSuccess with the total count,
 * page and list, and otherwise OnError with the result code.
 */
package com.velsalin.net;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.velsalin.data.NoticeData;
import com.velsalin.utils.Common;
import com.velsalin.utils.JsonUtil;
import com.velsalin.utils.NetManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class NetNoticeList extends Common {
    /**
     * The type int is sent as text under NOTICE_TYPE. keyword is annotated non-null and is
     * forwarded as given.
     */
    public void execute(final Context context, int page, int pageSize, final int type, final @NonNull String keyword, final OnNoticeListListener onNoticeListListener) {
        final String json = NetManager.execute(context, "json/NoticeList.json.asp?", "PAGE", String.valueOf(page), "PAGE_SIZE", String.valueOf(pageSize), "NOTICE_TYPE", String.valueOf(type), "KEYWORD", keyword);

        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onNoticeListListener.OnJson(json);
            }
        });

        // A malformed reply, or a missing items array, is reported as OnError(-999).
        try {
            JSONObject jsonObject = new JSONObject(json);
            parse(context, jsonObject, onNoticeListListener);
        } catch (final Exception e) {
            ((Activity)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onNoticeListListener.OnError(-999);
                }
            });
        }
    }

    private void parse(final Context context, final JSONObject jsonObject, final OnNoticeListListener onNoticeListListener) throws Exception {
        if (jsonObject == null) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onNoticeListListener.OnError(-999);
                }
            });
        } else {
            // TOTAL_COUNT and PAGE are read before the result check but are passed on only when
            // res is 0. Each defaults to 0 when absent.
            final int res = JsonUtil.getJsonInt(jsonObject, "result", -999);
            final int totalCount = JsonUtil.getJsonInt(jsonObject, "TOTAL_COUNT", 0);
            final int page = JsonUtil.getJsonInt(jsonObject, "PAGE", 0);
            if (res == 0) {
                JSONArray jsonArray = jsonObject.getJSONArray("items");
                final ArrayList<NoticeData> noticeDataList = new ArrayList<>();
                // Each notice takes its ID, title, contents and insert date from one element, with
                // 0 or an empty string for missing keys. An empty array gives an empty list.
                for(int i = 0; i < jsonArray.length(); i++) {
                    NoticeData noticeData = new NoticeData();
                    noticeData.setNoticeID(JsonUtil.getJsonInt(jsonArray.getJSONObject(i), "NOTICE_ID", 0));
                    noticeData.setTitle(JsonUtil.getJsonString(jsonArray.getJSONObject(i), "TITLE", ""));
                    noticeData.setContents(JsonUtil.getJsonString(jsonArray.getJSONObject(i), "CONTENTS", ""));
                    noticeData.setInsertDate(JsonUtil.getJsonString(jsonArray.getJSONObject(i), "INSERT_DATE", ""));
                    noticeDataList.add(noticeData);
                }

                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The success callback is named onSuccess, with a lowercase o, while the
                        // other callbacks are OnJson and OnError.
                        onNoticeListListener.onSuccess(totalCount, page, noticeDataList);
                    }
                });
            } else {
                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onNoticeListListener.OnError(res);
                    }
                });
            }
        }
    }
}
