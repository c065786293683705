/*
 * Picks one array element uniformly at random; an empty array throws.
 */
package com.rallevel.alrozo.utils;

import java.util.Random;

public class RandomUtils {
	public static String getRandomStr(String[] str){
		Random random=new Random();
		int temp=random.nextInt(str.length);
		return str[temp];
	}
}
