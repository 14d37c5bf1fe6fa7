// Stand-in for what holds visible components in the component runtime: the form and the
// arrangements, each with the layout that its components' views go into.
package com.google.appinventor.components.runtime;

import android.view.ViewGroup;

public interface ComponentContainer {
  ViewGroup layout();
}
