/*
 * Callback that receives the string chosen from a list of options.
 */
package com.rallevel.alrozo.eliteloan.dialogutil;

/**
 *多选一
 */
public interface StringSelectListener {

	void onStringSelected(String selectItem);

}
