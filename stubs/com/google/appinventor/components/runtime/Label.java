// Stand-in for the component runtime's Label: a line of text.
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

public class Label extends ViewComponent {
  private static final int[] ALIGNMENTS = { Gravity.START, Gravity.CENTER_HORIZONTAL, Gravity.END };
  private boolean bold;
  private boolean italic;

  public Label(ComponentContainer container) {
    super(container, new TextView(container.layout().getContext()));
  }

  private TextView text() {
    return (TextView) view;
  }

  public void Text(String text) {
    text().setText(text);
  }

  public void FontBold(boolean bold) {
    this.bold = bold;
    text().setTypeface(null, (bold ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0));
  }

  public void FontItalic(boolean italic) {
    this.italic = italic;
    FontBold(bold);
  }

  public void FontSize(float size) {
    text().setTextSize(size);
  }

  /** 0 left, 1 centred, 2 right */
  public void TextAlignment(int alignment) {
    text().setGravity(ALIGNMENTS[alignment]);
  }

  public void TextColor(int argb) {
    text().setTextColor(argb);
  }
}
