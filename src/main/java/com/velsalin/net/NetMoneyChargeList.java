/*
 * Fetches one page of money-charge history and delivers it to an OnMoneyChargeListListener on the
 * UI thread as a list of MoneyChargeData. execute sends the page number and page size, passes the
 * raw reply to OnJson and logs it. parse then builds one MoneyChargeData for each element of the
 * items array. When result is 0, the listener gets the server's TOTAL_COUNT and PAGE along with
 * the list. Otherwise it gets OnError with the result code, or with -999 when the reply cannot be
 * parsed.
 */
package com.velsalin.net;

import android.app.Activity;
import android.content.Context;

import com.velsalin.data.MoneyChargeData;
import com.velsalin.utils.Common;
import com.velsalin.utils.JsonUtil;
import com.velsalin.utils.NALog;
import com.velsalin.utils.NetManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class NetMoneyChargeList extends Common {
    /**
     * context must be an Activity, because each callback is posted with runOnUiThread. OnJson
     * always comes before the single OnSuccess or OnError call.
     */
    public void execute(final Context context, int page, int pageSize, final OnMoneyChargeListListener onMoneyChargeListListener) {
        final String json = NetManager.execute(context, "json/MoneyChargeList.json.asp?", "PAGE", String.valueOf(page), "PAGE_SIZE", String.valueOf(pageSize));

        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onMoneyChargeListListener.OnJson(json);
            }
        });

        // The whole reply is logged at error level, including a reply that will fail to parse.
        NALog.e("JSON : " + json);

        try {
            JSONObject jsonObject = new JSONObject(json);
            parse(context, jsonObject, onMoneyChargeListListener);
        } catch (final Exception e) {
            ((Activity)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onMoneyChargeListListener.OnError(-999);
                }
            });
        }
    }

    private void parse(final Context context, final JSONObject jsonObject, final OnMoneyChargeListListener onMoneyChargeListListener) throws Exception {
        if(jsonObject != null) {
            // The result code is read once into res, so the error callback reports the same value
            // that was tested. A missing key yields -999.
            final int res = JsonUtil.getJsonInt(jsonObject, "result", -999);
            if (res == 0) {
                ArrayList<MoneyChargeData> moneyChargeDataList = new ArrayList<MoneyChargeData>();
                JSONArray jsonArray = jsonObject.getJSONArray("items");
                // A field missing from an item falls back to 0 or an empty string. An element that
                // is not a JSON object throws, and the whole call then ends in OnError(-999) with
                // no partial list.
                for(int i = 0; i < jsonArray.length(); i++) {
                    MoneyChargeData moneyChargeData = new MoneyChargeData();
                    moneyChargeData.setMoneyChargeID(JsonUtil.getJsonInt(jsonArray.getJSONObject(i), "MONEY_CHARGE_ID", 0));
                    moneyChargeData.setChargeType(JsonUtil.getJsonInt(jsonArray.getJSONObject(i), "CHARGE_TYPE", 0));
                    moneyChargeData.setMoney(JsonUtil.getJsonInt(jsonArray.getJSONObject(i), "MONEY", 0));
                    moneyChargeData.setChargeTypeText(JsonUtil.getJsonString(jsonArray.getJSONObject(i), "CHARGE_TYPE_TEXT", ""));
                    moneyChargeData.setChargeComment(JsonUtil.getJsonString(jsonArray.getJSONObject(i), "CHARGE_COMMENT", ""));
                    moneyChargeData.setInsertDate(JsonUtil.getJsonString(jsonArray.getJSONObject(i), "INSERT_DATE", ""));
                    moneyChargeDataList.add(moneyChargeData);
                }

                // TOTAL_COUNT and PAGE come from the top level of the reply. The page reported
                // back is therefore the server's value, not the page argument.
                final int totalCount = JsonUtil.getJsonInt(jsonObject, "TOTAL_COUNT", 0);
                final int page = JsonUtil.getJsonInt(jsonObject, "PAGE", 0);

                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty items array still reaches OnSuccess, with an empty list.
                        onMoneyChargeListListener.OnSuccess(totalCount, page, moneyChargeDataList);
                    }
                });
            } else {
                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onMoneyChargeListListener.OnError(res);
                    }
                });
            }
        } else {
            ((Activity)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onMoneyChargeListListener.OnError(-999);
                }
            });
        }
    }
}
