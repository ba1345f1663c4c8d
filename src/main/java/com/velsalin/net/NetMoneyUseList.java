/*
 * Fetches one page of money-use history and hands it to an OnMoneyUseListListener on the UI thread
 * as a list of MoneyUseData. execute sends page and page size as strings, delivers the raw reply
 * through OnJson, logs it, and passes the parsed object to parse. parse turns each items element
 * into a MoneyUseData. It reports the list together with the server's total count and page when
 * result is 0, and OnError otherwise. Parse failures of any kind end in OnError(-999).
 */
package com.velsalin.net;

import android.app.Activity;
import android.content.Context;

import com.velsalin.data.MoneyUseData;
import com.velsalin.utils.Common;
import com.velsalin.utils.JsonUtil;
import com.velsalin.utils.NALog;
import com.velsalin.utils.NetManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class NetMoneyUseList extends Common {
    /**
     * Waits for NetManager.execute to return the reply before doing anything else. Every callback
     * casts context to Activity, so a non-Activity context cannot be used.
     */
    public void execute(final Context context, int page, int pageSize, final OnMoneyUseListListener onMoneyUseListListener) {
        final String json = NetManager.execute(context, "json/MoneyUseList.json.asp?", "PAGE", String.valueOf(page), "PAGE_SIZE", String.valueOf(pageSize));

        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onMoneyUseListListener.OnJson(json);
            }
        });

        // The reply is logged before parsing, so malformed replies also appear in the log.
        NALog.e("JSON : " + json);

        try {
            JSONObject jsonObject = new JSONObject(json);
            parse(context, jsonObject, onMoneyUseListListener);
        } catch (final Exception e) {
            ((Activity)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onMoneyUseListListener.OnError(-999);
                }
            });
        }
    }

    private void parse(final Context context, final JSONObject jsonObject, final OnMoneyUseListListener onMoneyUseListListener) throws Exception {
        if(jsonObject != null) {
            // Missing result defaults to -999. Keeping the value in res means OnError carries
            // exactly the code that failed the test.
            final int res = JsonUtil.getJsonInt(jsonObject, "result", -999);
            if (res == 0) {
                ArrayList<MoneyUseData> moneyUseDataList = new ArrayList<MoneyUseData>();
                JSONArray jsonArray = jsonObject.getJSONArray("items");
                // Nine fields are copied from each element, with 0 or an empty string used where a
                // key is absent. A missing items key, or an element that is not an object, throws
                // out of parse, and execute turns that into OnError(-999).
                for(int i = 0; i < jsonArray.length(); i++) {
                    MoneyUseData moneyUseData = new MoneyUseData();
                    moneyUseData.setMoneyUseID(JsonUtil.getJsonInt(jsonArray.getJSONObject(i), "MONEY_USE_ID", 0));
                    moneyUseData.setPurchaseInfoUseID(JsonUtil.getJsonInt(jsonArray.getJSONObject(i), "PURCHASE_INFO_USE_ID", 0));
                    moneyUseData.setUseType(JsonUtil.getJsonInt(jsonArray.getJSONObject(i), "USE_TYPE", 0));
                    moneyUseData.setUseStatus(JsonUtil.getJsonInt(jsonArray.getJSONObject(i), "USE_STATUS", 0));
                    moneyUseData.setMoney(JsonUtil.getJsonInt(jsonArray.getJSONObject(i), "MONEY", 0));
                    moneyUseData.setUseTypeText(JsonUtil.getJsonString(jsonArray.getJSONObject(i), "USE_TYPE_TEXT", ""));
                    moneyUseData.setUseStatusText(JsonUtil.getJsonString(jsonArray.getJSONObject(i), "USE_STATUS_TEXT", ""));
                    moneyUseData.setUseComment(JsonUtil.getJsonString(jsonArray.getJSONObject(i), "USE_COMMENT", ""));
                    moneyUseData.setInsertDate(JsonUtil.getJsonString(jsonArray.getJSONObject(i), "INSERT_DATE", ""));
                    moneyUseDataList.add(moneyUseData);
                }

                // Both counters are read from the reply's top level. When either key is absent it
                // becomes 0, so a page number of 0 in OnSuccess means the server sent none.
                final int totalCount = JsonUtil.getJsonInt(jsonObject, "TOTAL_COUNT", 0);
                final int page = JsonUtil.getJsonInt(jsonObject, "PAGE", 0);

                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty items array still counts as success and yields an empty list.
                        onMoneyUseListListener.OnSuccess(totalCount, page, moneyUseDataList);
                    }
                });
            } else {
                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onMoneyUseListListener.OnError(res);
                    }
                });
            }
        } else {
            ((Activity)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onMoneyUseListListener.OnError(-999);
                }
            });
        }
    }
}
