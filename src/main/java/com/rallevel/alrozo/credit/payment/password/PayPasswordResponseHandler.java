/*
 * Handles the response to the find-pay-password request and drives the progress indicator shared
 * through PayPasswordHelper. On a bad connection or a failure it closes the progress and toasts a
 * generic service error. On success it parses the body as JSON. When successful is "1", the
 * errorDescription field is handed to the callback as the password. Otherwise a non-empty
 * errorDescription is toasted.
 */
package com.rallevel.alrozo.credit.payment.password;

import android.content.Context;
import android.text.TextUtils;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class PayPasswordResponseHandler extends ResponseHandler
{
    private final Context context;
    private final PayPasswordCallback callback;

    PayPasswordResponseHandler(Context context, PayPasswordCallback callback)
    {
        super();
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onBadConnected()
    {
        super.onBadConnected();
        PayPasswordHelper.loadingUtils.closeProgress();
        ToastUtils.showToast(context, context.getString(R.string.request_service_error));
    }

    @Override
    public void onFailure(Exception ex)
    {
        super.onFailure(ex);
        // Goes through hideProgress, which skips the close when loadingUtils was never set, unlike
        // the direct calls in the other handlers.
        PayPasswordHelper.hideProgress();
        ToastUtils.showToast(context, context.getString(R.string.request_service_error));
    }

    @Override
    public void onStart()
    {
        super.onStart();
        PayPasswordHelper.loadingUtils.showProgress("");
    }

    @Override
    public void onSuccess(Object object)
    {
        super.onSuccess(object);
        PayPasswordHelper.loadingUtils.closeProgress();
        // String.valueOf turns a null body into the text "null". The JSONObject constructor
        // rejects that, so it ends in the catch below.
        String s = String.valueOf(object);
        JSONObject json;
        try
        {
            json = new JSONObject(s);
            String success = json.optString("successful");
            // Only the exact string "1" counts as success. A missing field reads as empty from
            // optString and falls to the error branch.
            if ("1".equals(success))
            {
                String userPayPassword = json.optString("errorDescription");
                // The password arrives in errorDescription, the same field the failure branch
                // shows as a message.
                callback.onResult(userPayPassword);
            }
            else
            {
                String errorDesc = json.optString("errorDescription");
                if (!TextUtils.isEmpty(errorDesc))
                {
                    ToastUtils.showToast(context, errorDesc);
                }
            }
        }
        catch (JSONException e)
        {
            // Parse failures are only logged: no toast is shown and the callback is never called.
            e.printStackTrace();
        }
    }

}
