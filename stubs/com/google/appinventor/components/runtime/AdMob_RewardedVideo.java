package com.google.appinventor.components.runtime;

/** Plain stand-in for an AdMob rewarded video, an ad service: ShowAd only counts, nothing plays. */
public class AdMob_RewardedVideo extends AdMob_Banner
{
  public int shown;

  public AdMob_RewardedVideo(ComponentContainer container)
  {
    super(container);
  }

  public void ShowAd()
  {
    shown++;
  }
}
