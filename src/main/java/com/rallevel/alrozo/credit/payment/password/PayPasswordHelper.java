/*
 * Starts the find-pay-password request built by AppRequestFactory and runs it on the app's HTTP
 * engine. A PayPasswordResponseHandler is attached to report the result to the caller's callback.
 * One static LoadingUtils is shared with that handler, which shows and closes the progress
 * indicator during the request.
 */
package com.rallevel.alrozo.credit.payment.password;

import android.content.Context;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.utils.LoadingUtils;

public class PayPasswordHelper
{
    static LoadingUtils loadingUtils = null;
    
    /**
     * 请求旧的支付密码
     */
    public static void requestPayPassword(Context context, String certID, String phoneNumber, PayPasswordCallback callback)
    {
        // This must be set before start, because the handler's onStart and onSuccess call
        // loadingUtils directly. A later call replaces it, so only the newest indicator is kept
        // here.
        loadingUtils = new LoadingUtils(context);
        HttpRequest findPayPassword = AppRequestFactory.getFindPayPasswordRequest(certID, phoneNumber);
        findPayPassword.setResponseHandler(new PayPasswordResponseHandler(context, callback));
        findPayPassword.start(AlrozoApp.getInstance().getHttpEngine());
    }

    static void hideProgress()
    {
        // Stays null until requestPayPassword has run at least once, and then the close is
        // skipped.
        if (loadingUtils != null)
        {
            loadingUtils.closeProgress();
        }        
    }
}
