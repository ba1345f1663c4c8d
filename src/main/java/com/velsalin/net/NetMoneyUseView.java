/*
 * Fetches the details of one money-use record, selected by moneyUseID and useType, and delivers
 * them to an OnMoneyUseViewListener on the UI thread as a MoneyUseViewData. execute sends both
 * identifiers, passes the raw reply to OnJson and logs it. parse then copies the record's fields
 * from the top level of the reply into one object. A result of 0 gives OnSuccess with that object.
 * Any other result gives OnError with the code, and an unparseable reply gives OnError(-999).
 */
package com.velsalin.net;

import android.app.Activity;
import android.content.Context;

import com.velsalin.data.MoneyUseViewData;
import com.velsalin.utils.Common;
import com.velsalin.utils.JsonUtil;
import com.velsalin.utils.NALog;
import com.velsalin.utils.NetManager;

import org.json.JSONObject;

public class NetMoneyUseView extends Common {
    /**
     * Both identifiers are strings forwarded unchanged as MONEY_USE_ID and USE_TYPE. context must
     * be an Activity for the runOnUiThread casts.
     */
    public void execute(final Context context, String moneyUseID, String useType, final OnMoneyUseViewListener onMoneyUseViewListener) {
        final String json = NetManager.execute(context, "json/MoneyUseView.json.asp?", "MONEY_USE_ID", moneyUseID, "USE_TYPE", useType);

        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onMoneyUseViewListener.OnJson(json);
            }
        });

        // The reply is logged at error level before it is parsed.
        NALog.e("JSON : " + json);

        try {
            JSONObject jsonObject = new JSONObject(json);
            parse(context, jsonObject, onMoneyUseViewListener);
        } catch (final Exception e) {
            ((Activity)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onMoneyUseViewListener.OnError(-999);
                }
            });
        }
    }

    private void parse(final Context context, final JSONObject jsonObject, final OnMoneyUseViewListener onMoneyUseViewListener) throws Exception {
        if(jsonObject != null) {
            // A reply without a result key is reported as OnError(-999) through this default.
            final int res = JsonUtil.getJsonInt(jsonObject, "result", -999);
            if (res == 0) {
                // Unlike the list calls, the fields sit at the top level of the reply rather than
                // inside an items array. Each absent key leaves its field at the given default of
                // 0 or an empty string.
                MoneyUseViewData moneyUseViewData = new MoneyUseViewData();

                moneyUseViewData.setMoneyUseID(JsonUtil.getJsonInt(jsonObject, "MONEY_USE_ID", 0));
                moneyUseViewData.setPurchaseInfoUseID(JsonUtil.getJsonInt(jsonObject, "PURCHASE_INFO_USE_ID", 0));
                moneyUseViewData.setUseType(JsonUtil.getJsonInt(jsonObject, "USE_TYPE", 0));
                moneyUseViewData.setMoney(JsonUtil.getJsonInt(jsonObject, "MONEY", 0));
                moneyUseViewData.setUseStatus(JsonUtil.getJsonInt(jsonObject, "USE_STATUS", 0));
                moneyUseViewData.setUseComment(JsonUtil.getJsonString(jsonObject, "USE_COMMENT", ""));
                moneyUseViewData.setInsertDate(JsonUtil.getJsonString(jsonObject, "INSERT_DATE", ""));
                // The key USE_IMG feeds setUseImage, so setter names do not match every key; check
                // both the key and the setter when changing a field.
                moneyUseViewData.setUseImage(JsonUtil.getJsonString(jsonObject, "USE_IMG", ""));
                moneyUseViewData.setUseStatusText(JsonUtil.getJsonString(jsonObject, "USE_STATUS_TEXT", ""));
                moneyUseViewData.setReason(JsonUtil.getJsonString(jsonObject, "REASON", ""));
                moneyUseViewData.setCouponImgUrl(JsonUtil.getJsonString(jsonObject, "COUPON_IMG_URL", ""));
                moneyUseViewData.setExpireDate(JsonUtil.getJsonString(jsonObject, "EXPIRE_DATE", ""));
                moneyUseViewData.setUseCode(JsonUtil.getJsonString(jsonObject, "USE_CODE", ""));
                moneyUseViewData.setUseCode2(JsonUtil.getJsonString(jsonObject, "USE_CODE_2", ""));
                // The four amounts are read as separate ints: the original value and its VAT, and
                // the used value and its VAT. None of them is computed from another here.
                moneyUseViewData.setUseOriMoney(JsonUtil.getJsonInt(jsonObject, "USE_ORI_MONEY", 0));
                moneyUseViewData.setUseOriVat(JsonUtil.getJsonInt(jsonObject, "USE_ORI_VAT", 0));
                moneyUseViewData.setUseMoney(JsonUtil.getJsonInt(jsonObject, "USE_MONEY", 0));
                moneyUseViewData.setUseVat(JsonUtil.getJsonInt(jsonObject, "USE_VAT", 0));
                moneyUseViewData.setUseBank(JsonUtil.getJsonString(jsonObject, "USE_BANK", ""));
                moneyUseViewData.setUseBankNumber(JsonUtil.getJsonString(jsonObject, "USE_BANK_NUBMER", ""));
                moneyUseViewData.setUseBankAccount(JsonUtil.getJsonString(jsonObject, "USE_BANK_ACCOUNT", ""));
                // Request year and month arrive as separate ints. INSERT_DATE and EXPIRE_DATE, by
                // contrast, are kept as text.
                moneyUseViewData.setRequestYear(JsonUtil.getJsonInt(jsonObject, "REQUEST_YEAR", 0));
                moneyUseViewData.setRequestMonth(JsonUtil.getJsonInt(jsonObject, "REQUEST_MONTH", 0));
                moneyUseViewData.setRequestStatus(JsonUtil.getJsonInt(jsonObject, "REQUEST_STATUS", 0));
                moneyUseViewData.setAdminTitle(JsonUtil.getJsonString(jsonObject, "ADMIN_TITLE", ""));
                // IS_DELIVERY is an int defaulting to 0. The delivery-related strings that follow
                // are read whatever its value is.
                moneyUseViewData.setIsDelivery(JsonUtil.getJsonInt(jsonObject, "IS_DELIVERY", 0));
                moneyUseViewData.setUseKakaoId(JsonUtil.getJsonString(jsonObject, "USE_KAKAO_ID", ""));
                moneyUseViewData.setUseKakaoHp(JsonUtil.getJsonString(jsonObject, "USE_KAKAO_HP", ""));
                moneyUseViewData.setUseName(JsonUtil.getJsonString(jsonObject, "USE_NAME", ""));
                moneyUseViewData.setUseHp(JsonUtil.getJsonString(jsonObject, "USE_HP", ""));
                moneyUseViewData.setUseDelivery(JsonUtil.getJsonString(jsonObject, "USE_DELIVERY", ""));
                moneyUseViewData.setUseDeliveryRequest(JsonUtil.getJsonString(jsonObject, "USE_DELIVERY_REQUEST", ""));

                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The listener gets the filled object only on the success path. On every
                        // other path it gets OnError and no object at all.
                        onMoneyUseViewListener.OnSuccess(moneyUseViewData);
                    }
                });
            } else {
                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onMoneyUseViewListener.OnError(res);
                    }
                });
            }
        } else {
            ((Activity)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onMoneyUseViewListener.OnError(-999);
                }
            });
        }
    }
}
