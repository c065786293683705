/*
 * Callback receiving a certification result string together with its dialog.
 */
package com.rallevel.alrozo.eliteloan.dialogutil;

import android.app.Dialog;

public interface CertificationResultListener {
    public abstract void setOnCertificationResultListener(String successful, Dialog dialog);
}
