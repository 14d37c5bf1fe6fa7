// Stand-in for the component runtime's Form: the screen, an Activity whose components sit in
// one vertical layout, and whose $define makes them.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import gnu.mapping.Symbol;

import java.io.IOException;
import java.lang.reflect.Method;

public abstract class Form extends Activity implements Component, ComponentContainer, HandlesEventDispatching {
  /** how long a toast shows; no second one is allowed meanwhile */
  private static final long TOAST_TIME = 3500;
  private static Form activeForm;
  private LinearLayout layout;
  private long lastToast = -TOAST_TIME;

  public static Form getActiveForm() {
    return activeForm;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activeForm = this;
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    try {
      $define();
    } catch (Throwable e) {
      throw new RuntimeException(e);
    }
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  /** The registry would otherwise hold the ended screen for good. */
  @Override
  protected void onDestroy() {
    EventDispatcher.unregisterAllEventsForDelegation(this);
    super.onDestroy();
  }

  public abstract void $define() throws Throwable;

  public abstract void addToFormEnvironment(Symbol name, Object object);

  public abstract Object lookupInFormEnvironment(Symbol name, Object defaultValue);

  @Override
  public ViewGroup layout() {
    return layout;
  }

  public void Title(String title) {
    setTitle(title);
  }

  /** shown beside the title */
  public void Icon(String name) throws IOException {
    getActionBar().setIcon(asset(this, name));
    getActionBar().setDisplayShowHomeEnabled(true);
  }

  public boolean toastAllowed() {
    long now = SystemClock.uptimeMillis();
    if (now - lastToast < TOAST_TIME) {
      return false;
    }
    lastToast = now;
    return true;
  }

  /** Runs the component's Initialize(), where it has one. */
  public void callInitialize(Object component) throws Throwable {
    for (Method method : component.getClass().getMethods()) {
      if (method.getName().equals("Initialize") && method.getParameterCount() == 0) {
        method.invoke(component);
      }
    }
  }

  static Drawable asset(Context context, String name) throws IOException {
    return Drawable.createFromStream(context.getAssets().open(name), name);
  }
}
