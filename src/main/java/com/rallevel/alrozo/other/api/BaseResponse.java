package com.rallevel.alrozo.other.api;

import java.io.Serializable;

public class BaseResponse implements Serializable
{
    /**
     * Fixed at 1 so serialized forms stay readable across compatible changes to this class.
     */
    protected static final long serialVersionUID = 1L;
    /**
     * Kept as a String, so compare with string values such as AlrozoAPI.SUCCESSFUL_OK; an int
     * constant never equals it.
     */
    private String successful;
    private String errorDescription;

    public BaseResponse()
    {
    }

    public String getErrorDescription()
    {
        return errorDescription;
    }

    public String getSuccessful()
    {
        return successful;
    }

    public void setErrorDescription(String s)
    {
        errorDescription = s;
    }

    public void setSuccessful(String s)
    {
        successful = s;
    }
}
