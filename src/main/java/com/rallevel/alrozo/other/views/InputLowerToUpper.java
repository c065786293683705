package com.rallevel.alrozo.other.views;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows lower-case letters as upper case (the "x" of an ID card number reads "X"); the text itself
 * keeps what was typed.
 */
public class InputLowerToUpper extends ReplacementTransformationMethod {

	private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
	private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

	@Override
	protected char[] getOriginal() {
		return LOWER;
	}

	@Override
	protected char[] getReplacement() {
		return UPPER;
	}
}
