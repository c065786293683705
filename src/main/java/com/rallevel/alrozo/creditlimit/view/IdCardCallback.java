/*
 * Receives the clicked authorization type when IdCardUploadObserver finishes handling an ID card
 * upload.
 */
package com.rallevel.alrozo.creditlimit.view;

public interface IdCardCallback {
    void onIdCardResult(String pageFlag);
}
