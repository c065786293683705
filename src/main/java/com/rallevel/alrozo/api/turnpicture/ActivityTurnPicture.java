/*
 * Serializable result bean that carries a list of TurnPicture entries alongside two int status
 * fields, errorNo and successful, each written and read through plain accessors with no checks.
 */
package com.rallevel.alrozo.api.turnpicture;

import java.io.Serializable;
import java.util.ArrayList;

public class ActivityTurnPicture implements Serializable {
	/**
	 * setActives keeps the caller's list reference, so later changes to that list show through
	 * getActives and toString.
	 */
	private ArrayList<TurnPicture> actives;
	private int errorNo;
	private int successful;
	private static final long serialVersionUID = 1L;

	public ArrayList<TurnPicture> getActives() {
		return actives;
	}

	public void setActives(ArrayList<TurnPicture> actives) {
		this.actives = actives;
	}

	public int getErrorNo() {
		return errorNo;
	}

	public void setErrorNo(int errorNo) {
		this.errorNo = errorNo;
	}

	public int getSuccessful() {
		return successful;
	}

	public void setSuccessful(int successful) {
		this.successful = successful;
	}

	@Override
	public String toString() {
		return "ActivityTurnPicture [actives=" + actives + ", errorNo="
				+ errorNo + ", successful=" + successful + "]";
	}

}
