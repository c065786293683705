package com.rallevel.alrozo.module.achievement.tencent.bean;

import java.io.Serializable;

/**
 * The OAuth state that the tencent module's RequestAPI calls are made with.
 */
public class OAuth implements Serializable {

	private static final long serialVersionUID = 1L;

}
