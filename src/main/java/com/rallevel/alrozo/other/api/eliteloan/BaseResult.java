package com.rallevel.alrozo.other.api.eliteloan;

import com.rallevel.alrozo.other.api.BaseResponse;

import java.io.Serializable;

/**
 * Result of adding a bank card; successful is text ("1" on success) and data carries the pid of
 * the new card. Unlike ad.bean.BaseResult it is not generic, so data is typed without a
 * parameter.
 */
public class BaseResult extends BaseResponse {

	private static final long serialVersionUID = 1L;
	/**
	 * Stays null when the answer carries no data block.
	 */
	private Data data;

	public Data getData() {
		return data;
	}

	/**
	 * pid is the id of the card just added, as text; callers turn it into an int.
	 */
	public static class Data implements Serializable {

		private static final long serialVersionUID = 1L;
		private String pid;

		public String getPid() {
			return pid;
		}
	}

}
