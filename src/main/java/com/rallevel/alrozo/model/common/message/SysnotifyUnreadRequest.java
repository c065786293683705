/*
 * Request holding just a customer id for an unread-message query. It declares no serialVersionUID,
 * so the runtime derives one from the class structure, and any change to its members alters that
 * value.
 */
package com.rallevel.alrozo.model.common.message;

/**
 * (注释)未读消息
 * 
 * @ClassName: SysnotifyUnreadRequest
 * 
 */
public class SysnotifyUnreadRequest extends Request {
	
	private String CUSTOMER_ID;

	public String getCUSTOMER_ID() {
		return CUSTOMER_ID;
	}

	public void setCUSTOMER_ID(String cUSTOMER_ID) {
		CUSTOMER_ID = cUSTOMER_ID;
	}

	
}
