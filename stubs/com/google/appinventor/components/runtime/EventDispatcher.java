// Stand-in for the component runtime's EventDispatcher: keeps which forms handle which
// component's events, and hands each event to them.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class EventDispatcher {
  /** each entry is (form, component name, event name) */
  private static final Set<List<Object>> registrations = new LinkedHashSet<>();

  private EventDispatcher() {
  }

  public static void registerEventForDelegation(HandlesEventDispatching form, String componentName, String eventName) {
    registrations.add(Arrays.asList(form, componentName, eventName));
  }

  public static void unregisterEventForDelegation(HandlesEventDispatching form, String componentName, String eventName) {
    registrations.remove(Arrays.asList(form, componentName, eventName));
  }

  /** Forgets all the form's registrations, once the form is gone. */
  public static void unregisterAllEventsForDelegation(HandlesEventDispatching form) {
    registrations.removeIf(registration -> registration.get(0) == form);
  }

  public static String makeFullEventName(String componentName, String eventName) {
    return componentName + "$" + eventName;
  }

  /**
   * Offers the event to each form registered for it; the form tells by the name's binding whether
   * the component is the one it registered. True when a handler ran.
   */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    boolean handled = false;
    for (List<Object> registration : new ArrayList<>(registrations)) {
      if (registration.get(2).equals(eventName)) {
        handled |= ((HandlesEventDispatching) registration.get(0)).dispatchEvent(component, (String) registration.get(1), eventName, args);
      }
    }
    return handled;
  }
}
