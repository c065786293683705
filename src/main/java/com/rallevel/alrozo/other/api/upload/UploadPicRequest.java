/*
 * Holds a customer id and up to four java.io.File references for a picture upload, on top of
 * whatever Request supplies. Each file is stored by reference only. Nothing here opens, reads or
 * checks a file, so a null or missing file passes through untouched until the code that sends it
 * uses it.
 */
package com.rallevel.alrozo.other.api.upload;

import com.rallevel.alrozo.other.api.request.Request;

import java.io.File;

public class UploadPicRequest extends Request {

    private static final long serialVersionUID = 1L;

    private String CUSTOMER_ID;
    private File picture;
    /**
     * The left, middle and right files are independent slots; setting one leaves the others as
     * they were.
     */
    private File leftFile;
    private File middleFile;
    private File rightFile;

    public String getCUSTOMER_ID() {
        return CUSTOMER_ID;
    }

    public File getLeftFile() {
        return leftFile;
    }

    public File getMiddleFile() {
        return middleFile;
    }

    public File getPicture() {
        return picture;
    }

    public File getRightFile() {
        return rightFile;
    }

    public void setCUSTOMER_ID(String cUSTOMER_ID) {
        CUSTOMER_ID = cUSTOMER_ID;
    }

    public void setLeftFile(File leftFile) {
        this.leftFile = leftFile;
    }

    public void setMiddleFile(File middleFile) {
        this.middleFile = middleFile;
    }

    public void setPicture(File picture) {
        this.picture = picture;
    }

    public void setRightFile(File rightFile) {
        this.rightFile = rightFile;
    }

}
