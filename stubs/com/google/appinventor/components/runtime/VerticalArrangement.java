package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.LinearLayout;

/** Stand-in for App Inventor's VerticalArrangement: a layout of its components, one above another. */
public class VerticalArrangement extends LinearLayout implements Component, ComponentContainer
{
  /**
   * Itself a LinearLayout here; App Inventor's arrangement is a component wrapping one.
   */
  public VerticalArrangement(ComponentContainer container)
  {
    super(container.$form());
    setOrientation(VERTICAL);
    container.$add(this);
  }

  public Form $form()
  {
    return (Form) getContext();
  }

  public void $add(View view)
  {
    addView(view);
  }

  /** App Inventor's -2 fills the parent, as MATCH_PARENT does. */
  public void Width(int width)
  {
    getLayoutParams().width = width == -2 ? LayoutParams.MATCH_PARENT : width;
  }

  public void Height(int height)
  {
    getLayoutParams().height = height == -2 ? LayoutParams.MATCH_PARENT : height;
  }
}
