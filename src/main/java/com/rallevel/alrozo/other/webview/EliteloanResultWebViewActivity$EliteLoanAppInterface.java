/*
 * Script bridge that passes an investor code and id from the page to the activity's loadQuery
 * without changing them.
 */
package com.rallevel.alrozo.other.webview;

import android.webkit.JavascriptInterface;

public class EliteloanResultWebViewActivity$EliteLoanAppInterface
{
  final EliteloanResultWebViewActivity activity;

  public EliteloanResultWebViewActivity$EliteLoanAppInterface(EliteloanResultWebViewActivity activity)
  {
    this.activity = activity;
  }

  @JavascriptInterface
  public void toEliteLoanAction(String investorCode, String investorId)
  {
    this.activity.loadQuery(investorCode, investorId);
  }
}
