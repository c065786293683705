/*
 * Passes a successful upload's URL to the page by calling window.alrozo.getImgUrlByApp in the
 * static web view; a failed upload does nothing.
 */
package com.rallevel.alrozo.other.webview;

class EliteloanResultWebViewActivity$ChinaPostUploadImageListenerImp implements EliteloanResultWebViewActivity$ChinaPostUploadImageListener
{
  final EliteloanResultWebViewActivity activity;

  EliteloanResultWebViewActivity$ChinaPostUploadImageListenerImp(EliteloanResultWebViewActivity activity)
  {
    this.activity = activity;
  }

  public void uploadFail()
  {
  }

  public void uploadSuccess(String url)
  {
    // Escape the value so it stays inside the quoted JavaScript string
    String escaped = String.valueOf(url).replace("\\", "\\\\").replace("'", "\\'");
    // For example, a URL a'b becomes 'a\'b' inside the call, and a null URL becomes the text null.
    EliteloanResultWebViewActivity.mWebView.loadUrl("javascript:window.alrozo.getImgUrlByApp('" + escaped + "')");
  }
}
