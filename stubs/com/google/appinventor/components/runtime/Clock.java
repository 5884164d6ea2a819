package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for App Inventor's Clock: raises Timer every TimerInterval ms while TimerEnabled. */
public class Clock extends Handler implements Component, Runnable
{
  private final Form form;
  private int interval = 1000;
  /**
   * Starts false in this stub, while App Inventor's Clock has TimerEnabled true by default.
   */
  private boolean enabled;

  public Clock(ComponentContainer container)
  {
    super(Looper.getMainLooper());
    form = container.$form();
  }

  public void TimerEnabled(boolean enabled)
  {
    this.enabled = enabled;
    removeCallbacks(this);
    if (enabled)
    {
      postDelayed(this, interval);
    }
  }

  public void TimerInterval(int interval)
  {
    this.interval = interval;
    TimerEnabled(enabled);
  }

  public void run()
  {
    postDelayed(this, interval);
    form.raiseEvent(this, "Timer");
  }
}
