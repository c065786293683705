package com.rallevel.alrozo.other.api.taobao;

import java.io.Serializable;

/**
 * proxy block of a TaobaoProxyObj. Nothing reads a field of it, so it holds none; it is
 * Serializable so that a TaobaoProxyObj carrying one can be serialized.
 */
public class TSDKProxy implements Serializable {

	private static final long serialVersionUID = 1L;

}
