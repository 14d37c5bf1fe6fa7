// Stand-in for the component runtime's HandlesEventDispatching: a form that EventDispatcher
// hands the events of its components to.
package com.google.appinventor.components.runtime;

/**
 * This stub lacks the runtime's canDispatchEvent.
 */
public interface HandlesEventDispatching {
  boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}
