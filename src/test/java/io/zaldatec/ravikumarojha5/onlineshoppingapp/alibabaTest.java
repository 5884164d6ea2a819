/*
 * Drives the alibaba screen under Robolectric, where clock ticks run only when shownAt idles the
 * main looper. The tests check the startup properties and that the Initialize, AdLoaded, Timer,
 * ShowAd chain fires exactly once. They also check the companion flag's effect on selectors, the
 * form procedures called through their ModuleMethod fields, argument checks, and recovery from a
 * failing handler. Each test launches its own screen, which also replaces alibaba.$instance.
 */
package io.zaldatec.ravikumarojha5.onlineshoppingapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.webkit.WebView;
import com.google.appinventor.components.runtime.AdMob_RewardedVideo;
import com.google.appinventor.components.runtime.Form;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class alibabaTest
{
  private static final Object[] NONE = {};
  private long launched;
  private alibaba screen;

  private void launch()
  {
    // Taken before setup, during which Initialize already enables the clock, so Timer is due 30000
    // ms after this mark.
    launched = SystemClock.uptimeMillis();
    screen = Robolectric.buildActivity(alibaba.class).setup().get();
  }

  private Object bound(String name)
  {
    return screen.lookupInFormEnvironment(Symbol.valueOf(name));
  }

  /** Rewarded videos shown once the main looper runs to the given ms after launch. */
  private int shownAt(long millis)
  {
    // Idles only for the time still missing, so calls add up: shownAt(29999) then shownAt(30000)
    // idles one more ms, and max keeps the duration from going negative.
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, launched + millis - SystemClock.uptimeMillis())));
    // shown counts the stub's ShowAd calls.
    return ((AdMob_RewardedVideo) bound("AdMob_RewardedVideo1")).shown;
  }

  @Test
  public void opensWithTitleWebPageAndBannerThatStartsTheClock()
  {
    launch();
    assertEquals("alibaba", screen.getTitle());
    assertEquals("https://www.alibaba.com", shadowOf((WebView) bound("WebViewer1")).getLastLoadedUrl());
    // The banner's AdLoaded ran inside setup, so the clock's first tick is already queued 30000 ms
    // out.
    assertEquals(Duration.ofMillis(launched + 30000), shadowOf(getMainLooper()).getNextScheduledTaskTime());
  }

  @Test
  public void clockTimerShowsOneRewardedVideoThenStops()
  {
    launch();
    assertEquals(0, shownAt(29999));
    assertEquals(1, shownAt(30000));
    // Clock1$Timer disabled the clock, cancelling the tick that Clock.run had re-queued, so no
    // second video appears at 60000.
    assertEquals(1, shownAt(60000));
  }

  @Test
  public void companionFlagChoosesTheTwinThunks()
  {
    for (int twin = 0; twin < 2; twin++)
    {
      // Pass 0 sets the flag true and pass 1 false, so the loop leaves it false for other tests.
      Form.loadedByCompanion = twin == 0;
      launch();
      int[] selectors = {17, 21, 23, 25, 28, 31};
      // Form thunk 17 or 19; each component thunk its selector or one more, e.g. Clock1 28 or 29.
      assertEquals(selectors[0] + 2 * twin, ((ModuleMethod) screen.formDoAfterCreation.get(0)).selector);
      for (int i = 1; i < 6; i++)
      {
        assertEquals(selectors[i] + twin, ((ModuleMethod) screen.components.get(i - 1)[3]).selector);
      }
      // The chain works through either set of thunks.
      assertEquals(1, shownAt(30000));
    }
  }

  @Test
  public void formProceduresRunThroughTheirFields() throws Throwable
  {
    launch();
    Symbol key = Symbol.valueOf("key");
    Symbol unbound = Symbol.valueOf("unbound");
    ModuleMethod lookup = screen.lookup$Mnin$Mnform$Mnenvironment;
    ModuleMethod isBound = screen.is$Mnbound$Mnin$Mnform$Mnenvironment;
    screen.add$Mnto$Mnform$Mnenvironment.applyN(key, "value");
    assertEquals("value", lookup.applyN(key));
    assertSame(Boolean.FALSE, lookup.applyN(unbound));
    assertEquals("default", lookup.applyN(unbound, "default"));
    assertSame(Boolean.TRUE, isBound.applyN(key));
    assertSame(Boolean.FALSE, isBound.applyN(unbound));
    screen.add$Mnto$Mnglobal$Mnvar$Mnenvironment.applyN(key, 1);
    assertEquals(1, screen.globalVarEnvironment.get(key));
    assertEquals(30, ((ModuleMethod) screen.lookup$Mnhandler.applyN("Clock1", "Timer")).selector);
    // Calling the handler directly runs LoadAd and AdLoaded synchronously, so the video has shown
    // without any idling.
    assertSame(Boolean.TRUE, screen.dispatchEvent.applyN(bound("Clock1"), "Clock1", "Timer", NONE));
    assertEquals(1, shownAt(0));
    screen.process$Mnexception.applyN(new IllegalStateException("broken"));
    assertEquals("broken", ShadowToast.getTextOfLatestToast());
  }

  private static void assertFails(String message, ModuleMethod procedure, Object... args)
  {
    // WrongType and the wrong-count IllegalArgumentException are both RuntimeExceptions; the
    // message also serves as the failure text.
    String thrown = assertThrows(RuntimeException.class, () -> procedure.applyN(args)).getMessage();
    assertTrue(thrown, thrown.startsWith(message));
  }

  @Test
  public void wrongArgumentsFailNamingTheProcedureAndChangeNothing() throws Throwable
  {
    launch();
    int bindings = screen.formEnvironment.size();
    // "key" is a String where a Symbol is needed, so argument 1 fails the match before anything is
    // bound.
    assertFails("argument 1 to add-to-form-environment", screen.add$Mnto$Mnform$Mnenvironment, "key", 1);
    assertFails("argument 1 to dispatchEvent", screen.dispatchEvent, "Clock1", "Clock1", "Timer", NONE);
    // "none" is not an Object[], so argument 4 fails.
    assertFails("argument 4 to dispatchGenericEvent", screen.dispatchGenericEvent, screen, "Timer", true, "none");
    assertFails("wrong number of arguments (1) to lookup-handler", screen.lookup$Mnhandler, "Clock1");
    assertEquals(bindings, screen.formEnvironment.size());
    // No handler ran, so no video has shown and no time has passed.
    assertEquals(0, shownAt(0));
  }

  @Test
  public void failingHandlerIsShownAndLoggedAndTheScreenGoesOn() throws Throwable
  {
    launch();
    Symbol timer = Symbol.valueOf("Clock1$Timer");
    Object handler = bound("Clock1$Timer");
    ModuleMethod bind = screen.add$Mnto$Mnform$Mnenvironment;
    // Clock1$Timer now names lookup-handler, which fails when applied with no arguments.
    bind.applyN(timer, screen.lookup$Mnhandler);
    // The failing handler never disabled the clock, so it keeps ticking and no video shows.
    assertEquals(0, shownAt(30000));
    String message = "wrong number of arguments (0) to lookup-handler";
    assertEquals(message, ShadowToast.getTextOfLatestToast());
    assertTrue(ShadowLog.getLogsForTag("alibaba").stream().anyMatch(log -> log.msg.contains(message)));
    // dispatchEvent reports false because run caught the error.
    assertSame(Boolean.FALSE, screen.dispatchEvent.applyN(bound("Clock1"), "Clock1", "Timer", NONE));
    bind.applyN(timer, handler);
    // With the handler restored, the tick at 60000 runs it and one video shows.
    assertEquals(1, shownAt(60000));
  }

  @Test
  public void genericHandlerRunsWithNotAlreadyHandled() throws Throwable
  {
    launch();
    // add-to-global-vars takes two arguments, so it records each call's component and
    // notAlreadyHandled flag.
    screen.add$Mnto$Mnform$Mnenvironment.applyN(Symbol.valueOf("any$Clock$Timer"), screen.add$Mnto$Mnglobal$Mnvars);
    // Clock1$Timer handled this tick, so the generic call got false and entry 0 is {Clock1,
    // FALSE}; the explicit call below adds {Clock1, TRUE}.
    shownAt(30000);
    screen.dispatchGenericEvent.applyN(bound("Clock1"), "Timer", Boolean.TRUE, NONE);
    assertSame(bound("Clock1"), screen.globalVars.get(0)[0]);
    assertSame(Boolean.FALSE, screen.globalVars.get(0)[1]);
    assertSame(Boolean.TRUE, screen.globalVars.get(1)[1]);
  }
}
