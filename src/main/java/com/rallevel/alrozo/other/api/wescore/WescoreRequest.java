/*
 * Request holder with only a customer id string, read and written through getCUSTOMER_ID and
 * setCUSTOMER_ID; it is null until set.
 */
package com.rallevel.alrozo.other.api.wescore;

public class WescoreRequest {

    private String CUSTOMER_ID;

    public String getCUSTOMER_ID() {
        return CUSTOMER_ID;
    }

    public void setCUSTOMER_ID(String cUSTOMER_ID) {
        CUSTOMER_ID = cUSTOMER_ID;
    }

}
