/*
 * One static method, saveInfo, which takes no arguments and has an empty body.
 */
package com.rallevel.alrozo.utils;

public class SPUtils {
	public static void saveInfo(){
		
	}

}
