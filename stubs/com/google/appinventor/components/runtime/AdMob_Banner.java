package com.google.appinventor.components.runtime;

/**
 * Plain stand-in for an AdMob banner, an ad service: no network, so LoadAd raises AdLoaded at once.
 */
public class AdMob_Banner implements Component
{
  private final Form form;

  public AdMob_Banner(ComponentContainer container)
  {
    form = container.$form();
  }

  /** Nothing is fetched here, so the unit is not used. */
  public void AdUnitID(String adUnitId)
  {
  }

  public void LoadAd()
  {
    form.raiseEvent(this, "AdLoaded");
  }
}
