/*
 * Plain data holder for a registration request: it extends Request and adds six string fields,
 * each exposed only through a matching getter and setter pair with no checks, so any field stays
 * null until its setter is called.
 */
package com.rallevel.alrozo.model.common.message.XueXin;

import com.rallevel.alrozo.model.common.message.Request;

public class RigsterXueXinRequest extends Request {

    private String username;
    private String validatenum;            
    private String idcard;  
    /**
     * The paired response type spells its session field jessionid, so code that copies the session
     * value between the two must bridge the differing getter names.
     */
    private String jsessionid; 
    private String captch;     //验证码
    private String it;

    public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getValidatenum() {
		return validatenum;
	}

	public void setValidatenum(String validatenum) {
		this.validatenum = validatenum;
	}

	public String getIdcard() {
		return idcard;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	public String getJsessionid() {
		return jsessionid;
	}

	public void setJsessionid(String jsessionid) {
		this.jsessionid = jsessionid;
	}

	public String getCaptch() {
		return captch;
	}

	public void setCaptch(String captch) {
		this.captch = captch;
	}

	public String getIt() {
		return it;
	}

	public void setIt(String it) {
		this.it = it;
	}

}
