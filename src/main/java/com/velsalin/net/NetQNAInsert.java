/*
 * Submits a question made of an email, a value sent as HP and the question text, and tells an
 * OnQNAListener on the UI thread whether the server accepted it. execute sends the three values,
 * passes the raw reply to OnJson and logs it. parse checks only the result code. Zero gives an
 * OnSuccess that carries no data, any other code gives OnError with that code, and an unparseable
 * reply gives OnError(-999).
 */
package com.velsalin.net;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.velsalin.utils.Common;
import com.velsalin.utils.JsonUtil;
import com.velsalin.utils.NALog;
import com.velsalin.utils.NetManager;

import org.json.JSONObject;

public class NetQNAInsert extends Common {
    /**
     * All three strings are annotated non-null and forwarded as given. context must be an
     * Activity, because each callback is posted through runOnUiThread.
     */
    public void execute(final Context context, final @NonNull String email, final @NonNull String hp, final @NonNull String content, final OnQNAListener onQNAListener) {
        final String json = NetManager.execute(context, "json/QnaInsert.json.asp?", "EMAIL", email, "HP", hp, "QUESTION_CONTENT", content);

        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onQNAListener.OnJson(json);
            }
        });

        // The reply is logged whether or not it parses.
        NALog.e("JSON : " + json);

        try {
            JSONObject jsonObject = new JSONObject(json);
            parse(context, jsonObject, onQNAListener);
        } catch (final Exception e) {
            ((Activity)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onQNAListener.OnError(-999);
                }
            });
        }
    }

    private void parse(final Context context, final JSONObject jsonObject, final OnQNAListener onQNAListener) throws Exception {
        if(jsonObject != null) {
            // Nothing but result is read from the reply. Any other fields the server returns are
            // visible only through OnJson.
            final int res = JsonUtil.getJsonInt(jsonObject, "result", -999);
            if (res == 0) {

                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onQNAListener.OnSuccess();
                    }
                });
            } else {
                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onQNAListener.OnError(res);
                    }
                });
            }
        } else {
            ((Activity)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onQNAListener.OnError(-999);
                }
            });
        }
    }
}
