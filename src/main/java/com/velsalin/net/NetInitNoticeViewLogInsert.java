/*
 * Sends a view record for one INIT_NOTICE_ID on a new background thread and ignores the reply, so
 * the caller neither blocks nor learns whether the request succeeded.
 */
package com.velsalin.net;

import android.content.Context;

import com.velsalin.utils.Common;
import com.velsalin.utils.NetManager;

public class NetInitNoticeViewLogInsert extends Common {

    public static void execute(final Context context, final String id){
        new Thread(new Runnable() {
            @Override
            public void run() {
                NetManager.execute(context, "json/InitNoticeViewLogInsert.json.asp?", "INIT_NOTICE_ID", id);
            }
        }).start();
    }
}
