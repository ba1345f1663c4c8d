/*
 * Fetches the agreement list from the server, then downloads the text of one agreement and hands
 * it to the listener. execute runs the request on the calling thread and posts every callback
 * through runOnUiThread, so the context must be an Activity or the cast throws. The listener first
 * receives the raw JSON, then either OnAgreement with the downloaded text or OnError with a code.
 * The boolean flag chooses which agreement link parse follows.
 */
package com.velsalin.net;

import android.app.Activity;
import android.content.Context;

import com.velsalin.utils.Common;
import com.velsalin.utils.JsonUtil;
import com.velsalin.utils.NetManager;

import org.json.JSONObject;

public class NetAgreementList extends Common {

    public static final String AGREEMENT_LIST_URL = "/json/AgreementList.json.asp?";
    /**
     * Keys in the list reply whose values are the URLs that parse passes to httpGet.
     */
    public static final String AGREEMENT_1 = "agreement1";
    public static final String AGREEMENT_2 = "agreement2";

    public void execute(final Context context, final boolean isUseAgreement, final OnAgreementListener listener) {
        final String json = NetManager.execute(context, AGREEMENT_LIST_URL);
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The raw reply is delivered before parsing, so the listener sees it even when
                // parsing then fails.
                listener.OnJson(json);
            }
        });

        // Unparsable JSON and any exception thrown inside parse, including one from the second
        // download, end in the catch and are reported as -999.
        try {
            final JSONObject object = new JSONObject(json);
            parse(context, object, isUseAgreement, listener);
        } catch (Exception e) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.OnError(-999);
                }
            });
        }
    }

    private void parse(final Context context, final JSONObject object, final boolean isUseAgreement, final OnAgreementListener listener) throws Exception {
        if (object == null) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.OnError(-999);
                }
            });
        } else {
            // A reply without a result key falls back to -999 and takes the error branch.
            final int res = JsonUtil.getJsonInt(object, "result", -999);
            if (res == 0) {
                String text = null;
                // true follows the agreement1 link and false the agreement2 link; an absent key
                // passes an empty URL to httpGet.
                if (isUseAgreement) {
                    text = NetManager.httpGet(JsonUtil.getJsonString(object, AGREEMENT_1, ""));
                } else {
                    text = NetManager.httpGet(JsonUtil.getJsonString(object, AGREEMENT_2, ""));
                }

                // Copied into a final local so the anonymous Runnable can capture it.
                final String resultText = text;
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null download result is reported as error -999 instead of being passed
                        // on as text.
                        if(resultText == null){
                            listener.OnError(-999);
                        }else {
                            listener.OnAgreement(resultText);
                        }
                    }
                });
            } else {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Non-zero server codes reach the listener unchanged, e.g. result 3
                        // arrives as OnError(3).
                        listener.OnError(res);
                    }
                });
            }
        }

    }

}
