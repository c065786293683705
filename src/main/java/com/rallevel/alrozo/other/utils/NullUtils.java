/*
 * Loops over the given objects, nulling its loop variable; a null array is skipped.
 */
package com.rallevel.alrozo.other.utils;

public class NullUtils {
	
	public static void setObjNull(Object... objects){
		if(objects != null){
			for(Object obj : objects){
				obj = null;
			}
		}
	}

}
