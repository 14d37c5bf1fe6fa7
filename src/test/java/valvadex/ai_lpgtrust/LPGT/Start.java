/*
 * Builds Screen1 under Robolectric and reports what it shows instead of checking it. It prints the
 * title and an indented tree of the tagged component views, then draws the whole window into a
 * bitmap and writes it as a PNG. NATIVE graphics mode is what makes draw() render real pixels into
 * that bitmap.
 */
package valvadex.ai_lpgtrust.LPGT;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.appinventor.components.runtime.ListPicker;
import com.google.youngandroid.runtime;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host: starts Screen1 as Android does, prints what it shows and saves a picture of it to
 * target/screen1.png. With -Dlive=true it first does the companion's part, so that Screen1 runs
 * live.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
  @Test
  public void start() throws Exception {
    // Boolean.getBoolean reads the system property live; the flag is static and stays set for the
    // rest of this JVM.
    if (Boolean.getBoolean("live")) {
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    }
    Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("Title: " + screen.getTitle());
    print(screen.findViewById(android.R.id.content), "");
    View root = screen.getWindow().getDecorView();
    // The size is taken from the decor view after setup has laid it out; a zero width or height
    // would make createBitmap throw.
    Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(picture));
    // FileOutputStream does not create directories, so target must already exist.
    try (OutputStream out = new FileOutputStream("target/screen1.png")) {
      picture.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }

  private static void print(View view, String indent) {
    // Only views tagged with a component print a line and deepen the indent; untagged layouts,
    // such as the content frame, pass their indent on unchanged. A label inside an arrangement
    // therefore prints two spaces deeper than the arrangement.
    Object component = view.getTag();
    String inner = indent;
    if (component != null) {
      StringBuilder line = new StringBuilder(indent).append(component.getClass().getSimpleName());
      if (view instanceof TextView && ((TextView) view).length() > 0) {
        line.append(" \"").append(((TextView) view).getText()).append('"');
      }
      if (view.getContentDescription() != null) {
        line.append(" [").append(view.getContentDescription()).append(']');
      }
      if (component instanceof ListPicker) {
        line.append(' ').append(new ArrayList<>(((ListPicker) component).Elements()));
      }
      System.out.println(line);
      inner = indent + "  ";
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i), inner);
      }
    }
  }
}
