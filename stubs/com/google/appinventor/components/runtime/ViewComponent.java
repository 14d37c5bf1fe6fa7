// Stand-in for the component runtime's visible components: each puts its view into its
// container's layout, in creation order, and sizes it.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class ViewComponent implements Component {
  protected final View view;

  protected ViewComponent(ComponentContainer container, View view) {
    this.view = view;
    view.setTag(this);
    container.layout().addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
  }

  /** -2 fills the parent (sharing a row's free space), -1 is automatic, other values are pixels. */
  public void Width(int width) {
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
    boolean inRow = ((LinearLayout) view.getParent()).getOrientation() == LinearLayout.HORIZONTAL;
    params.width = width == -2 && inRow ? 0 : size(width);
    params.weight = width == -2 && inRow ? 1 : 0;
    view.requestLayout();
  }

  public void Height(int height) {
    view.getLayoutParams().height = size(height);
    view.requestLayout();
  }

  /**
   * Values of -1000 and below, which the runtime reads as percentages of the screen, are taken as
   * pixels in this stub.
   */
  private static int size(int value) {
    return value == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : value == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : value;
  }
}
