/*
 * Plain data holder for the reply to that registration request: it extends Response and adds five
 * string fields (status, session id, vcode, comments, it), each read and written only through a
 * getter and setter with no validation.
 */
package com.rallevel.alrozo.model.common.message.XueXin;

import com.rallevel.alrozo.model.common.message.Response;

public class RigsterXueXinResponse extends Response {

    private String status;
    /**
     * Spelled jessionid here but jsessionid in the request type, so copying the session value
     * across needs explicit getter and setter calls.
     */
    private String jessionid;
    private String vcode;
    private String comments;
    private String it;

       
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getJessionid() {
		return jessionid;
	}

	public void setJessionid(String jessionid) {
		this.jessionid = jessionid;
	}

	public String getVcode() {
		return vcode;
	}

	public void setVcode(String vcode) {
		this.vcode = vcode;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getIt() {
		return it;
	}

	public void setIt(String it) {
		this.it = it;
	}

}
