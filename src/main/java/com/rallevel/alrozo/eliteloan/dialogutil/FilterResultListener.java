/*
 * Callback that receives the chosen filter value as a string.
 */
package com.rallevel.alrozo.eliteloan.dialogutil;

public interface FilterResultListener {
	
	void filterResult(String feeStr);
}
