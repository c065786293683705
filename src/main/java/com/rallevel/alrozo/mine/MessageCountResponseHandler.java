/*
 * Parses the message center response with Gson and copies its count into MineNewFragment's static
 * count. It then redraws the shared static adapter so the message row can show the badge.
 */
package com.rallevel.alrozo.mine;

import com.google.gson.Gson;
import com.rallevel.alrozo.other.api.user.MessageCenter;
import com.rallevel.alrozo.other.api.user.MessageData;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.network.ResponseHandler;

class MessageCountResponseHandler extends ResponseHandler {

    @Override
    public void onBadConnected() {
        super.onBadConnected();
    }

    @Override
    public void onFailure(Exception exception) {
        super.onFailure(exception);
    }

    @Override
    public void onSuccess(Object object) {
        super.onSuccess(object);
        Logger.ee("createMessage=" + object);
        Gson gson = new Gson();
        // A null response becomes the text "null", which Gson parses to null, so the early return
        // below also covers that case.
        MessageCenter messageCenter = gson.fromJson(String.valueOf(object), MessageCenter.class);
        if (messageCenter == null) {
            return;
        }
        MessageData messageData = messageCenter.getData();
        if (messageData == null) {
            return;
        }
        // count is static, so it outlives any single fragment instance and is read by the adapter
        // on every rebind.
        MineNewFragment.count = messageData.getCount();
        // The whole list is rebound. The message row shows the count only when it is above zero.
        MineNewFragment.mAdapter.notifyDataSetChanged();
    }
}
