/*
 * Holds one int flag, isTrueCode, for a code check reply; it defaults to 0 when never set.
 */
package com.rallevel.alrozo.api.qcash;

import java.io.Serializable;

public class QcashnewCheckCodeRespData implements Serializable {

    private static final long serialVersionUID = 1L;
    private int isTrueCode;

    public int getIsTrueCode() {
        return isTrueCode;
    }

    public void setIsTrueCode(int isTrueCode) {
        this.isTrueCode = isTrueCode;
    }

}
