/*
 * Serializable bean for one group of authorization items: group text and ordering fields plus an
 * ArrayList of ApplyAuthLogo entries, all behind plain getters and setters.
 */
package com.rallevel.alrozo.other.api.creditlimit;

import java.io.Serializable;
import java.util.ArrayList;

public class ApplyAuthModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The field is spelled fightBackgroud, but its accessors are getFightBackground and
	 * setFightBackground, so JavaBeans introspection reports the property as fightBackground while
	 * field reflection sees fightBackgroud.
	 */
	private String fightBackgroud;
	private int fightId;
	private int fightOrder;
	private String fightRemind;
	private String figthCode;
	private int isReturn;
	private String fightName;
	/**
	 * Null until setAuths is called; the setter stores the given list itself, so later changes to
	 * it show through getAuths.
	 */
	private ArrayList<ApplyAuthLogo> auths;

	private int authId;
	private String logoUrl;
	private int id;

	public int getAuthId() {
		return authId;
	}

	public ArrayList<ApplyAuthLogo> getAuths() {
		return auths;
	}

	public String getFightBackground() {
		return fightBackgroud;
	}

	public int getFightId() {
		return fightId;
	}

	public String getFightName() {
		return fightName;
	}

	public int getFightOrder() {
		return fightOrder;
	}

	public String getFightRemind() {
		return fightRemind;
	}

	public String getFigthCode() {
		return figthCode;
	}

	public int getId() {
		return id;
	}

	public int getIsReturn() {
		return isReturn;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public void setAuthId(int authId) {
		this.authId = authId;
	}

	public void setAuths(ArrayList<ApplyAuthLogo> auths) {
		this.auths = auths;
	}

	public void setFightBackground(String fightBackgroud) {
		this.fightBackgroud = fightBackgroud;
	}

	public void setFightId(int fightId) {
		this.fightId = fightId;
	}

	public void setFightName(String fightName) {
		this.fightName = fightName;
	}

	public void setFightOrder(int fightOrder) {
		this.fightOrder = fightOrder;
	}

	public void setFightRemind(String fightRemind) {
		this.fightRemind = fightRemind;
	}

	public void setFigthCode(String figthCode) {
		this.figthCode = figthCode;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIsReturn(int isReturn) {
		this.isReturn = isReturn;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	/**
	 * Prints only authId, auths, fightName and logoUrl; ArrayList.toString renders auths by
	 * calling ApplyAuthLogo.toString on each element, or prints null when unset.
	 */
	@Override
	public String toString() {
		return "ApplyAuthModel [authId=" + authId + ", auths=" + auths
				+ ", fightName=" + fightName + ", logoUrl=" + logoUrl + "]";
	}

}
