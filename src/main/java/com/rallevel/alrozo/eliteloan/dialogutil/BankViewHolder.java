/*
 * Caches one bank row's logo and two text views so that a recycled row skips its view lookups.
 */
package com.rallevel.alrozo.eliteloan.dialogutil;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 
 * 对话框中ListView的实际内容
 */
  class BankViewHolder { 
	 final  BankAdapter adapter;
	 ImageView logo;
	 TextView actionView,nameView;
	 BankViewHolder(BankAdapter adapter)
	 {
		 this.adapter = adapter;
	 }
}
