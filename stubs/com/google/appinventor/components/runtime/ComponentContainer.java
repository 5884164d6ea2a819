package com.google.appinventor.components.runtime;

import android.view.View;

/** Stand-in for App Inventor's ComponentContainer: what a component is created in. */
public interface ComponentContainer
{
  Form $form();

  /**
   * Takes a View here; App Inventor's $add takes an AndroidViewComponent.
   */
  void $add(View view);
}
