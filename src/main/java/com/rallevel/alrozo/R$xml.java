/*
 * Gives three XML resources consecutive ids starting at 2131034112.
 */
package com.rallevel.alrozo;

public final class R$xml {
  public static final int number = 2131034112;
  public static final int qwerty = 2131034113;
  public static final int symbol = 2131034114;
}
