/*
 * A Request subclass holding five strings: custId, name, opName, opType and opValue. Each stays
 * null until its setter is called, and no value is checked or combined with another.
 */
package com.rallevel.alrozo.other.api.log;

import com.rallevel.alrozo.other.api.request.Request;

public class LogRequest extends Request {

	private String custId;
	private String name;
	private String opName;
	private String opType;
	private String opValue;

	public String getCustId() {
		return custId;
	}

	public String getName() {
		return name;
	}

	public String getOpName() {
		return opName;
	}

	public String getOpType() {
		return opType;
	}

	public String getOpValue() {
		return opValue;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOpName(String opName) {
		this.opName = opName;
	}

	public void setOpType(String opType) {
		this.opType = opType;
	}

	public void setOpValue(String opValue) {
		this.opValue = opValue;
	}

	/**
	 * Only the five fields of this class are printed. Nothing from Request appears in the output.
	 */
	@Override
	public String toString() {
		return "LogRequest [custId=" + custId + ", name=" + name + ", opName="
				+ opName + ", opType=" + opType + ", opValue=" + opValue + "]";
	}

}
