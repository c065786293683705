/*
 * Carries a customer id and one phones string for a contacts upload, on top of whatever Request
 * supplies. It only holds data and checks nothing.
 */
package com.rallevel.alrozo.other.api.upload;

import com.rallevel.alrozo.other.api.request.Request;

public class UploadContactsRequest extends Request {

    private String CUSTOMER_ID;
    /**
     * All numbers travel in this single String; its format is set by whoever fills it, not here.
     */
    private String phones;

    public String getCUSTOMER_ID() {
        return CUSTOMER_ID;
    }

    public String getPhones() {
        return phones;
    }

    public void setCUSTOMER_ID(String cUSTOMER_ID) {
        CUSTOMER_ID = cUSTOMER_ID;
    }

    public void setPhones(String phones) {
        this.phones = phones;
    }

}
