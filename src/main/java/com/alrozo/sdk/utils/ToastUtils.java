/*
 * Shows a toast with a custom layout through one shared Toast object. getToast reuses that object,
 * inflates a fresh view on each call and sets its text and gravity. The showToast overloads show
 * the result, catching and printing any exception so callers never see one.
 */
package com.alrozo.sdk.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alrozo.sdk.R;

public class ToastUtils {

    /**
     * Created with the Context of the first call and kept for the life of the process; later calls
     * only replace its view, gravity and duration.
     */
    private static Toast toast = null;

    public static Toast getToast(Context context, String text, int gravity) {
        try {
            if (toast == null) {
                toast = new Toast(context);
            }

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.toast, null);
            TextView tv = (TextView) view.findViewById(R.id.tv_dialog);

            // With null or empty text, the layout's own text in tv_dialog stays.
            if (!TextUtils.isEmpty(text)) {
                tv.setText(text);
            }

            toast.setView(view);
            toast.setGravity(gravity, 0, 0);
            toast.setDuration(300);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returns null if the first Toast construction failed; the showToast overloads then catch
        // the resulting exception.
        return toast;
    }

    public static void showToast(Context context, int text) {
        try {
            // Resolves the string resource id first; an unknown id throws, and the exception is
            // caught here.
            showToast(context, context.getResources().getString(text));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showToast(Context context, String text) {
        try {
            getToast(context, text, Gravity.CENTER).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showToast(Context context, String text, int gravity) {
        try {
            getToast(context, text, gravity).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
