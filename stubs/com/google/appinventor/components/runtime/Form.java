package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for App Inventor's Form: the screen's activity, which hands events to their handlers. */
public abstract class Form extends Activity implements Component, ComponentContainer
{
  /** Stand-in for the live-testing companion: true when it, not Android, loads the screen. */
  public static boolean loadedByCompanion;

  private final List<String[]> registrations = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    try
    {
      $define();
    }
    catch (Throwable e)
    {
      throw new IllegalStateException(e);
    }
    raiseEvent(this, "Initialize");
  }

  public Form $form()
  {
    return this;
  }

  /**
   * Puts the view straight on the activity at wrap-content size; App Inventor's Form adds an
   * AndroidViewComponent into its own vertical layout.
   */
  public void $add(View view)
  {
    addContentView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
  }

  public void Title(String title)
  {
    setTitle(title);
  }

  public void registerEventForDelegation(String componentName, String eventName)
  {
    registrations.add(new String[] {componentName, eventName});
  }

  /** Dispatches the event to each registration for it, then to the generic handlers. */
  public void raiseEvent(Component component, String eventName, Object... args)
  {
    boolean handled = false;
    for (String[] registration : registrations)
    {
      if (registration[1].equals(eventName))
      {
        handled |= dispatchEvent(component, registration[0], eventName, args);
      }
    }
    dispatchGenericEvent(component, eventName, !handled, args);
  }

  public abstract void $define() throws Throwable;

  public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

  public abstract void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);
}
