// Stand-in for the component runtime's ListPicker: a button that shows its elements to choose
// from, and fires AfterPicking with the choice.
package com.google.appinventor.components.runtime;

import android.app.AlertDialog;
import android.widget.Button;

import gnu.lists.LList;

import java.io.IOException;
import java.util.List;

public class ListPicker extends ViewComponent {
  private List<?> elements = LList.Empty;
  private int selectionIndex;
  private Object selection = "";

  public ListPicker(ComponentContainer container) {
    super(container, new Button(container.layout().getContext()));
    // This stub fires no BeforePicking and shows the choices in a dialog; the runtime fires
    // BeforePicking first and shows them in a list activity.
    view.setOnClickListener(button -> new AlertDialog.Builder(button.getContext())
        .setItems(elements.stream().map(String::valueOf).toArray(CharSequence[]::new), (dialog, which) -> pick(which))
        .show());
  }

  /** Item N of the list, counted from 1, is chosen. */
  private void pick(int which) {
    selectionIndex = which + 1;
    selection = elements.get(which);
    EventDispatcher.dispatchEvent(this, "AfterPicking");
  }

  public void Elements(List<?> elements) {
    this.elements = elements;
  }

  public List<?> Elements() {
    return elements;
  }

  public int SelectionIndex() {
    return selectionIndex;
  }

  public Object Selection() {
    return selection;
  }

  public void BackgroundColor(int argb) {
    view.setBackgroundColor(argb);
  }

  /** the button's picture, in place of its background */
  public void Image(String name) throws IOException {
    view.setBackground(Form.asset(view.getContext(), name));
    view.setContentDescription(name);
  }
}
