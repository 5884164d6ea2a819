package com.google.appinventor.components.runtime;

import android.webkit.WebView;

/** Stand-in for App Inventor's WebViewer: an Android WebView that loads its HomeUrl. */
public class WebViewer extends WebView implements Component
{
  /**
   * Itself a WebView here; App Inventor's WebViewer wraps one.
   */
  public WebViewer(ComponentContainer container)
  {
    super(container.$form());
    container.$add(this);
  }

  public void HomeUrl(String url)
  {
    loadUrl(url);
  }
}
