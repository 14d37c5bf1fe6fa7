// Stand-in for the component runtime's Image: a picture from the assets.
package com.google.appinventor.components.runtime;

import android.widget.ImageView;

import java.io.IOException;

public class Image extends ViewComponent {
  public Image(ComponentContainer container) {
    super(container, new ImageView(container.layout().getContext()));
    ((ImageView) view).setAdjustViewBounds(true);
  }

  public void Picture(String name) throws IOException {
    ((ImageView) view).setImageDrawable(Form.asset(view.getContext(), name));
    view.setContentDescription(name);
  }
}
