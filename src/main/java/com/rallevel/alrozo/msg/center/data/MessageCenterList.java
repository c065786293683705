package com.rallevel.alrozo.msg.center.data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of messages: the page number, the number of pages and the page's rows.
 */
public class MessageCenterList implements Serializable {

	private static final long serialVersionUID = 1L;
	private int page;
	private int totalPage;
	private ArrayList<MessageCenterItemInfo> list;

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

	public ArrayList<MessageCenterItemInfo> getList() {
		return list;
	}

	public void setList(ArrayList<MessageCenterItemInfo> list) {
		this.list = list;
	}

	@Override
	public String toString() {
		return "MessageCenterList [page=" + page + ", totalPage=" + totalPage
				+ ", list=" + list + "]";
	}
}
