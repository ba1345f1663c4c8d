/*
 * Downloads the notice popups to show at start-up and builds a PopupData for each item, with its
 * images as PopupImageData. The request runs on the calling thread and each callback is posted to
 * the UI thread, so the context must be an Activity. The listener gets the raw JSON, then
 * OnSuccess with the filtered list or OnError. An item with a missing IMAGE array fails the whole
 * list rather than being skipped.
 */
package com.velsalin.net;

import android.app.Activity;
import android.content.Context;

import com.velsalin.data.PopupData;
import com.velsalin.data.PopupImageData;
import com.velsalin.utils.Common;
import com.velsalin.utils.JsonUtil;
import com.velsalin.utils.NetManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class NetInitNotice extends Common {

    public void execute(final Context context, final OnInitNoticeListener onInitNoticeListener) {
        final String json = NetManager.execute(context, "json/InitNotice.json.asp?");
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onInitNoticeListener.OnJson(json);
            }
        });

        // JSON syntax errors, and any JSONException thrown while parse reads the items or IMAGE
        // arrays, end here as -999.
        try {
            final JSONObject object = new JSONObject(json);
            parse(context, object, onInitNoticeListener);
        } catch (Exception e) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onInitNoticeListener.OnError(-999);
                }
            });
        }
    }

    private void parse(final Context context, final JSONObject object, final OnInitNoticeListener onInitNoticeListener) throws Exception {
        if (object == null) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onInitNoticeListener.OnError(-999);
                }
            });
        } else {
            final int res = JsonUtil.getJsonInt(object, "result", -999);
            if (res == 0) {
                final ArrayList<PopupData> popupDataList = new ArrayList<PopupData>();
                // getJSONArray throws when items is missing, so a result-0 reply without it still
                // ends as -999; an empty array gives OnSuccess with an empty list.
                final JSONArray array = object.getJSONArray("items");
                for(int i = 0; i < array.length(); i++){
                    PopupData popupData = new PopupData();
                    popupData.setInitNoticeId(JsonUtil.getJsonInt(array.getJSONObject(i), "INIT_NOTICE_ID", 0));
                    popupData.setContentsType(JsonUtil.getJsonInt(array.getJSONObject(i), "CONTENTS_TYPE", 0));
                    popupData.setTitle(JsonUtil.getJsonString(array.getJSONObject(i), "TITLE", ""));
                    popupData.setContents(JsonUtil.getJsonString(array.getJSONObject(i), "CONTENTS", ""));
                    popupData.setButtonType(JsonUtil.getJsonInt(array.getJSONObject(i), "BUTTON_TYPE", 0));
                    popupData.setButtonText(JsonUtil.getJsonString(array.getJSONObject(i), "BUTTON_TEXT", ""));
                    popupData.setButtonClickUrl(JsonUtil.getJsonString(array.getJSONObject(i), "BUTTON_CLICK_URL", ""));
                    popupData.setButtonCloseText(JsonUtil.getJsonString(array.getJSONObject(i), "CLOSE_BUTTON_TEXT", ""));

                    // Every item must carry an IMAGE array, even an empty one, or the whole parse
                    // throws.
                    JSONArray image = array.getJSONObject(i).getJSONArray("IMAGE");
                    for(int j = 0; j < image.length(); j++){
                        PopupImageData popupImageData = new PopupImageData();
                        popupImageData.setImageURL(JsonUtil.getJsonString(image.getJSONObject(j), "IMAGE_URL", ""));
                        popupImageData.setImageClickURL(JsonUtil.getJsonString(image.getJSONObject(j), "IMAGE_LINK", ""));

                        // Images with an empty IMAGE_URL are dropped, even if they carry an
                        // IMAGE_LINK.
                        if(!popupImageData.getImageURL().isEmpty()) {
                            popupData.getPopupImageDataList().add(popupImageData);
                        }
                    }

                    // Items with CONTENTS_TYPE 1 are kept only if at least one image passed the
                    // filter; a type-1 item whose two images both lack a URL is left out, while
                    // items of any other type are kept whatever their images.
                    if(popupData.getContentsType() == 1){
                        if(popupData.getPopupImageDataList() != null && popupData.getPopupImageDataList().size() > 0){
                            popupDataList.add(popupData);
                        }
                    }else {
                        popupDataList.add(popupData);
                    }
                }

                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onInitNoticeListener.OnSuccess(popupDataList);
                    }
                });

            } else {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Passes the server's result code through, read again from the reply.
                        onInitNoticeListener.OnError(JsonUtil.getJsonInt(object, "result", -999));
                    }
                });
            }
        }
    }

}
