/*
 * Network callback for an IdentityDialog's identity-verification request. Every outcome first
 * closes the activity's loading indicator if one is present. Bad connection and failure then fall
 * back to dialog.saveAuthIdentity(), while success re-enables the submit button and inspects the
 * JSON reply.
 */
package com.rallevel.alrozo.eliteloan.dialogutil;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.ToastUtils;

import org.json.JSONObject;

class IdentityVerifyResponseHandler extends ResponseHandler{

    final IdentityDialog dialog;
    IdentityVerifyResponseHandler(IdentityDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onBadConnected() {
        super.onBadConnected();
        if (dialog.activity != null) {
            dialog.activity.closeLoading();
        }
        dialog.saveAuthIdentity();
    }

    @Override
    public void onFailure(Exception error) {
        super.onFailure(error);
        if (dialog.activity != null) {
            dialog.activity.closeLoading();
        }
        dialog.saveAuthIdentity();
    }

    @Override
    public void onSuccess(Object content) {
        super.onSuccess(content);
        if (dialog.activity != null) {
            dialog.activity.closeLoading();
        }
        // The button is re-armed, with the dialog as its click listener, before parsing, so it
        // stays usable even if the reply is malformed and parsing throws.
        dialog.submitButton.setEnabled(true);
        dialog.submitButton.setOnClickListener(dialog);
        try {
            JSONObject obj = new JSONObject(String.valueOf(content));
            if (obj != null) {
                String success = obj.optString("successful");
                // Only the exact string "1" counts as success and is passed, with the inner
                // Android dialog, to the certification listener; anything else, including a
                // missing field (optString gives ""), toasts failure and dismisses.
                if ("1".equals(success)) {
                    ToastUtils.showToast(dialog.getActivity(), "实名认证成功");
                    if (dialog.mCertificationResultCall != null) {
                        dialog.mCertificationResultCall.setOnCertificationResultListener(success, dialog.dialog);
                    }
                } else {
                    ToastUtils.showToast(dialog.getActivity(), R.string.eliteloan_personal_information_submit_fail);
                    dialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
