/*
 * Reply to a location coordinates request. It carries a LocationResponseData payload next to the
 * inherited Response fields.
 */
package com.rallevel.alrozo.model.common.message;

/**获取地理坐标返回对象类*/
public class LocationResponse extends Response{

	private static final long serialVersionUID = -5604772657874265155L;

	private LocationResponseData data;

	public LocationResponseData getData() {
		return data;
	}

	public void setData(LocationResponseData data) {
		this.data = data;
	}
}
