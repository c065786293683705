package com.alrozo.sdk.bean;

import java.util.List;

/**
 * The data part of the ID card verification answer: one entry per verification made.
 */
public class IdCardData {

	private List<IdcardSecondData> id_card_verify;

	public List<IdcardSecondData> getId_card_verify() {
		return id_card_verify;
	}
}
