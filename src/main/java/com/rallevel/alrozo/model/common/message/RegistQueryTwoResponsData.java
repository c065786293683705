package com.rallevel.alrozo.model.common.message;

import java.io.Serializable;

/**
 * 注册信息查询第二步返回Data对象. Nothing reads a field of it, so it holds none.
 */
public class RegistQueryTwoResponsData implements Serializable {

	private static final long serialVersionUID = 1L;

	@Override
	public String toString() {
		return "RegistQueryTwoResponsData []";
	}
}
