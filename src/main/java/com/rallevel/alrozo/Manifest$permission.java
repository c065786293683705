/*
 * Holds one package-qualified permission name as a compile-time String constant.
 */
package com.rallevel.alrozo;

public final class Manifest$permission {
		public final static String JPUSH_MESSAGE = "com.rallevel.alrozo.permission.JPUSH_MESSAGE";
}
