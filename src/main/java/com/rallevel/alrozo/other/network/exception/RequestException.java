package com.rallevel.alrozo.other.network.exception;

public class RequestException extends Exception {

	public RequestException() {
		super();
	}
	
	public RequestException(String detailMessage) {
		super(detailMessage);
	}
	
	public RequestException(Throwable throwable) {
		super(throwable);
	}
	
    /**
     * Throwable.toString reads getLocalizedMessage, so routing it to getMessage lets subclass
     * overrides show up there too.
     */
    @Override
    public String getLocalizedMessage() {
        return getMessage();
    }
    
    /**
     * Appends the cause and its stack frames, CRLF-separated, so a logged toString carries the
     * underlying failure.
     */
    @Override
    public String toString() {
    	StringBuilder result = new StringBuilder();
    	result.append(super.toString())
    		.append("\r\n");
    	
    	if (getCause() != null) {
    		result.append(getCause().toString())
    			.append("\r\n");
    		for (StackTraceElement element : getCause().getStackTrace()) {
    			result.append(element)
    				.append("\r\n");
    		}
    	}
    	
    	return result.toString();
    }
}
