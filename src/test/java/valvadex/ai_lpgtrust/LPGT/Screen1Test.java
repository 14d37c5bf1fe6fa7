/*
 * Drives Screen1 under Robolectric and checks what it builds and how it behaves: the layout,
 * titles and pickers, the tour each choice opens, how block failures reach the user as alerts or
 * live toasts, and the runtime rules that the handlers rely on. Each test builds a fresh activity
 * through start(), which idles the main looper so that anything posted to it has run before the
 * checks. Pickers are driven as a user would drive them: their button view is clicked and an item
 * is chosen from the AlertDialog that appears. The started Intent is then read from the activity's
 * shadow. Tests that change the runtime's REPL flag or Kawa's default output restore them in
 * finally, because those are static and would carry into later tests.
 */
package valvadex.ai_lpgtrust.LPGT;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.ListPicker;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.youngandroid.runtime;

import gnu.kawa.io.OutPort;
import gnu.lists.LList;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.WrongArguments;
import gnu.mapping.WrongType;
import kawa.standard.Scheme;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
  /**
   * Prefix shared by every tour link; a choice's Intent data is this followed by a short tour key,
   * so walk item 5 gives TOURS + "Lambeth".
   */
  private static final String TOURS = "http://www.tours.example/mobile/tour.php?tour=";

  // -- the start and the live start

  @Test
  public void startShowsTheScreen() {
    assertScreen(start());
  }

  @Test
  public void initializeFillsThePickers() {
    assertPickers(start());
  }

  @Test
  public void startedLiveShowsTheSameScreenAndOpensTours() {
    // Set before the activity is built, so that Screen1 takes its live branches while $define
    // runs.
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    try {
      Screen1 screen = start();
      // the live branches made everything at once, and left nothing for $define's passes
      assertSame(LList.Empty, screen.components$Mnto$Mncreate);
      assertSame(LList.Empty, screen.events$Mnto$Mnregister);
      assertScreen(screen);
      assertPickers(screen);
      // Picking still opens a tour, so handlers were registered even though events$Mnto$Mnregister
      // was left empty.
      assertTour(pick(screen, screen.WalksList, 5), "Lambeth");
    } finally {
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    }
  }

  /**
   * Checks the visible tree in creation order; each child is matched by the component object that
   * ViewComponent stores as the view's tag.
   */
  private static void assertScreen(Screen1 screen) {
    assertEquals("London's Green Heritage", screen.getTitle().toString());
    // The content frame holds one child, the vertical LinearLayout that Form.onCreate installs, so
    // child 0 is the form's own layout.
    ViewGroup content = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    assertChildren(content, screen.Image1, screen.Label4, screen.Label5, screen.HorizontalArrangement2, screen.HorizontalArrangement1, screen.Label8);
    ImageView image = (ImageView) content.getChildAt(0);
    assertEquals("logoGreen.gif", image.getContentDescription());
    assertNotNull(image.getDrawable());
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, image.getLayoutParams().width);
    assertText(content.getChildAt(1), "London's Green Heritage", Typeface.BOLD);
    TextView subtitle = assertText(content.getChildAt(2), "Walks and Cycle Rides", Typeface.BOLD);
    // Label.FontSize hands the size to setTextSize as sp, so 18 is compared after conversion to
    // pixels through the display metrics; the delta absorbs float rounding.
    assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, screen.getResources().getDisplayMetrics()), subtitle.getTextSize(), 0.01);
    assertEquals(0xFF00FF00, subtitle.getCurrentTextColor());
    ViewGroup description = (ViewGroup) content.getChildAt(3);
    assertChildren(description, screen.Label6);
    assertTrue(((TextView) description.getChildAt(0)).getText().toString().startsWith("Using our guides"));
    ViewGroup row = (ViewGroup) content.getChildAt(4);
    assertChildren(row, screen.Label2, screen.WalksList, screen.Label1, screen.RidesList, screen.Label3);
    assertPicker(row.getChildAt(1), "pedsonly.gif");
    assertPicker(row.getChildAt(3), "cyclesonly.gif");
    assertText(content.getChildAt(5), "Choose your walk or cycle ride.", Typeface.ITALIC);
    // This string is the value of Intent.ACTION_VIEW, which assertTour checks again on each
    // started Intent.
    assertEquals("android.intent.action.VIEW", screen.ActivityStarter1.Action());
  }

  /**
   * Copying into an ArrayList makes the comparison use List equality, element by element and in
   * order, whatever list type Elements() returns.
   */
  private static void assertPickers(Screen1 screen) {
    assertEquals(Arrays.asList("Bloomsbury", "Upper Chelsea and Belgravia", "City of London", "Hammersmith & Fulham", "Islington",
        "Lambeth & Southwark", "Southwark", "Winchmore Hill to Palmers Green", "Jubilee Walkway West"), new ArrayList<>(screen.WalksList.Elements()));
    assertEquals(Arrays.asList("Docks & Ducks", "Enfield", "Hackney", "Bloomsbury - Shoreditch", "Sutton"), new ArrayList<>(screen.RidesList.Elements()));
  }

  private static void assertChildren(ViewGroup group, Object... components) {
    // The count is checked first, so a missing or extra view fails before the loop can index past
    // the end.
    assertEquals(components.length, group.getChildCount());
    for (int i = 0; i < components.length; i++) {
      assertSame(components[i], group.getChildAt(i).getTag());
    }
  }

  private static TextView assertText(View view, String text, int style) {
    TextView label = (TextView) view;
    assertEquals(text, label.getText().toString());
    assertEquals(style, label.getTypeface().getStyle());
    // Masking keeps only the horizontal part, so any vertical gravity does not affect the check.
    assertEquals(Gravity.CENTER_HORIZONTAL, label.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    return label;
  }

  /**
   * getWidth and getHeight read the laid-out size, so these checks only hold after layout has run;
   * start() gets that from setup and idling.
   */
  private static void assertPicker(View button, String picture) {
    assertEquals(picture, button.getContentDescription());
    // as laid out: inside its row, which the labels beside it share
    assertEquals(100, button.getWidth());
    assertEquals(100, button.getHeight());
    // The button must end inside its row, showing that the labels weighted beside it did not push
    // it past the edge.
    assertTrue(button.getRight() <= ((View) button.getParent()).getWidth());
  }

  // -- picking a tour

  @Test
  public void choosingAWalkOpensItsTour() {
    Screen1 screen = start();
    assertTour(pick(screen, screen.WalksList, 5), "Lambeth");
    assertTour(pick(screen, screen.WalksList, 0), "Bloomsbury");
    assertTour(pick(screen, screen.WalksList, 8), "JubileeW");
  }

  @Test
  public void choosingARideOpensItsTour() {
    Screen1 screen = start();
    assertTour(pick(screen, screen.RidesList, 3), "Shoreditch");
    assertTour(pick(screen, screen.RidesList, 0), "Docks");
    assertTour(pick(screen, screen.RidesList, 4), "Sutton");
  }

  @Test
  public void leavingTheListOpensNothing() {
    Screen1 screen = start();
    view(screen, screen.WalksList).performClick();
    // Cancelling closes the list without choosing, so ListPicker.pick never runs and
    // SelectionIndex keeps its starting 0.
    ShadowAlertDialog.getLatestAlertDialog().cancel();
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(shadowOf(screen).getNextStartedActivity());
    assertEquals(0, screen.WalksList.SelectionIndex());
    assertFalse(screen.isFinishing());
    assertScreen(screen);
  }

  @Test
  public void pickingTwiceOpensEachChoice() {
    Screen1 screen = start();
    assertTour(pick(screen, screen.WalksList, 1), "Chelsea");
    assertTour(pick(screen, screen.RidesList, 2), "Hackney");
    // Each getNextStartedActivity call consumes its Intent, so null here shows that each of the
    // two picks started exactly one activity.
    assertNull(shadowOf(screen).getNextStartedActivity());
  }

  /**
   * The item count must match Elements() before item N, counted from 0, is clicked; that fires
   * AfterPicking with SelectionIndex N + 1. The result is the next Intent the activity started, or
   * null if there was none.
   */
  private static Intent pick(Screen1 screen, ListPicker picker, int item) {
    view(screen, picker).performClick();
    AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(picker.Elements().size(), shadowOf(list).getItems().length);
    shadowOf(list).clickOnItem(item);
    return shadowOf(screen).getNextStartedActivity();
  }

  private static void assertTour(Intent intent, String tour) {
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals(TOURS + tour, intent.getDataString());
  }

  // -- errors reach the user

  @Test
  public void aFailingBlockShowsItsErrorAndEndsTheApplication() {
    Screen1 screen = start();
    // No pick has happened, so SelectionIndex is still 0 and the handler's list lookup fails with
    // index 0; dispatchEvent then reports false.
    assertFalse(EventDispatcher.dispatchEvent(screen.WalksList, "AfterPicking"));
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Invalid list index", shadowOf(alert).getTitle().toString());
    assertTrue(shadowOf(alert).getMessage().toString().startsWith("Select list item: index 0 "));
    assertEquals("End Application", alert.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    // The alert's one button ends the activity; idling lets the finish take effect before
    // isFinishing is read.
    alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void anyOtherFailureIsARuntimeError() {
    Screen1 screen = start();
    // With checkActivities on, startActivity throws for an Intent that no installed activity
    // resolves, so the tour link fails. pick then gets null, and the failure shows as a generic
    // Runtime Error alert.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    assertNull(pick(screen, screen.WalksList, 0));
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Runtime Error", shadowOf(alert).getTitle().toString());
  }

  @Test
  public void eventsOfUnboundOrOtherComponentsAreNotHandled() {
    Screen1 screen = start();
    // a name bound to another object: no handler runs, and the registration stays
    assertFalse(screen.dispatchEvent(screen.WalksList, "RidesList", "AfterPicking", new Object[0]));
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    // The RidesList registration survived the mismatch, so a real pick still opens its tour.
    assertTour(pick(screen, screen.RidesList, 0), "Docks");
    AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
    // an unbound name: no handler runs, and the event is no longer delegated, even once bound again
    screen.form$Mnenvironment.remove(Screen1.WALKS_LIST);
    // With WalksList unbound, the form returns false and drops its registration, so binding the
    // name again below does not restore handling.
    assertFalse(screen.dispatchEvent(screen.WalksList, "WalksList", "AfterPicking", new Object[0]));
    screen.addToFormEnvironment(Screen1.WALKS_LIST, screen.WalksList);
    assertFalse(EventDispatcher.dispatchEvent(screen.WalksList, "AfterPicking"));
    // No handler ran, so no new alert appeared: the latest dialog is still the list from the
    // earlier pick.
    assertSame(list, ShadowAlertDialog.getLatestAlertDialog());
    assertNull(shadowOf(screen).getNextStartedActivity());
  }

  @Test
  public void anEndedScreenHandlesNoMoreEvents() {
    // The activity is taken through its whole lifecycle; Form.onDestroy removes its registrations,
    // so events of its components find no form.
    ActivityController<Screen1> ended = Robolectric.buildActivity(Screen1.class).setup();
    ended.pause().stop().destroy();
    // A second screen registers for the same event names, so the ended screen is checked against a
    // registry that is not empty.
    start();
    assertFalse(EventDispatcher.dispatchEvent(ended.get().WalksList, "AfterPicking"));
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }

  // -- the live editor's report

  @Test
  public void aFailureLiveIsToastedAndReportedOnceWhileToastsAreAllowed() {
    Screen1 screen = start();
    Environment companion = Scheme.getInstance().getEnvironment();
    // Each marker symbol is bound in Kawa's global environment to a one-character string, wrapped
    // in AtomicReference, whose toString is the string inside, so the report's shape can be
    // compared exactly.
    String[] markers = { "<", "#", ">", "!", "=", "/" };
    SimpleSymbol[] names = { Screen1.OPEN_BRACKET, Screen1.BLOCK_ID_INDICATOR, Screen1.RETURN_TAG_ENDER, Screen1.FAILURE,
        Screen1.RESULT_INDICATOR, Screen1.CLOSE_BRACKET };
    for (int i = 0; i < names.length; i++) {
      companion.put(names[i], new AtomicReference<>(markers[i]));
    }
    // Binding REPL to true in the form environment makes Screen1 report a failure with a toast and
    // a report line instead of an alert.
    screen.addToFormEnvironment(Screen1.REPL, Boolean.TRUE);
    StringWriter report = new StringWriter();
    OutPort output = OutPort.outDefault();
    // Kawa's default output is redirected to capture the report; it is static, so finally puts the
    // original back.
    OutPort.setOutDefault(new OutPort(report));
    try {
      EventDispatcher.dispatchEvent(screen.WalksList, "AfterPicking");
      String message = ShadowToast.getTextOfLatestToast();
      assertTrue(message.startsWith("Select list item: index 0 "));
      // The report reads open bracket, Problem, block id indicator, 0, return tag ender, failure,
      // result indicator, the message and close bracket, so the markers above give "<Problem#0>!="
      // + message + "/".
      assertEquals("<Problem#0>!=" + message + "/", report.toString());
      // This second failure comes within Form's toast interval, so toastAllowed refuses it, and
      // neither a toast nor a report line is added.
      EventDispatcher.dispatchEvent(screen.RidesList, "AfterPicking");
      assertEquals(1, ShadowToast.shownToastCount());
      assertEquals("<Problem#0>!=" + message + "/", report.toString());
      assertNull(ShadowAlertDialog.getLatestAlertDialog());
    } finally {
      OutPort.setOutDefault(output);
      for (SimpleSymbol name : names) {
        companion.remove(name);
      }
    }
  }

  // -- the rules that the jobs rest on

  @Test
  public void theRuntimeRefusesWhatTheBlocksCannotDo() throws Throwable {
    Screen1 screen = start();
    // "sixth" cannot be coerced to the declared argument types, so the primitive is refused with
    // the error type "Bad arguments to select list item".
    YailRuntimeError badIndex = assertThrows(YailRuntimeError.class, () -> runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
        LList.list2(screen.WalksList.Elements(), "sixth"), Screen1.WALK_SELECT_ARG_TYPES, "select list item"));
    assertEquals("Bad arguments to select list item", badIndex.getErrorType());
    // 10 passes coercion but lies past the nine walks, so the lookup itself fails.
    assertThrows(YailRuntimeError.class, () -> runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
        LList.list2(screen.WalksList.Elements(), 10), Screen1.WALK_SELECT_ARG_TYPES, "select list item"));
    // The numeric string "1" is coerced to 1, and list indexing counts from 1, giving the first
    // walk.
    assertEquals("Bloomsbury", runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
        LList.list2(screen.WalksList.Elements(), "1"), Screen1.WALK_SELECT_ARG_TYPES, "select list item"));
    // Setting a property that a Label lacks fails with a message naming both the component and the
    // property.
    YailRuntimeError noProperty = assertThrows(YailRuntimeError.class,
        () -> runtime.setAndCoerceProperty$Ex(Screen1.LABEL4, Screen1.ELEMENTS, LList.Empty, Screen1.LIST_TYPE));
    assertTrue(noProperty.getMessage().contains("Label4 has no property or method Elements"));
  }

  @Test
  public void formProceduresDispatchBySelectorAndArity() throws Throwable {
    Screen1 screen = start();
    assertSame(screen.Label4, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(Screen1.LABEL4));
    // HEIGHT is not bound in the form environment, so the given default comes back; without a
    // default, the lookup gives false.
    assertEquals("none", screen.lookup$Mnin$Mnform$Mnenvironment.apply2(Screen1.HEIGHT, "none"));
    assertEquals(Boolean.FALSE, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(Screen1.HEIGHT));
    // The lookup takes one or two arguments, so a call with three is refused with WrongArguments.
    assertThrows(WrongArguments.class, () -> screen.lookup$Mnin$Mnform$Mnenvironment.apply3(Screen1.LABEL4, "none", "more"));
    // lookup-handler resolves the component and event names to the procedure held in the field
    // WalksList$AfterPicking.
    assertSame(screen.WalksList$AfterPicking, screen.lookup$Mnhandler.apply2("WalksList", "AfterPicking"));
  }

  @Test
  public void symbolAppendJoinsSymbolsOnly() throws Throwable {
    // symbolAppend joins the parts into one symbol, so WalksList followed by $AfterPicking is the
    // very WALKS_LIST_AFTER_PICKING constant.
    assertSame(Screen1.WALKS_LIST_AFTER_PICKING, Screen1.symbolAppend$V(new Object[] { Screen1.WALKS_LIST, SimpleSymbol.valueOf("$AfterPicking") }));
    // A plain string among the parts is refused with WrongType, even though its text is the same.
    assertThrows(WrongType.class, () -> Screen1.symbolAppend$V(new Object[] { Screen1.WALKS_LIST, "$AfterPicking" }));
  }

  private static Screen1 start() {
    // setup takes the activity through create, start and resume, so Form.onCreate has already run
    // $define and dispatched Initialize.
    Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return screen;
  }

  /**
   * Looks only in the row of pickers, child 4 of the form's layout, and matches each view by its
   * component tag.
   */
  private static View view(Screen1 screen, Object component) {
    ViewGroup row = (ViewGroup) ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(4);
    for (int i = 0; i < row.getChildCount(); i++) {
      if (row.getChildAt(i).getTag() == component) {
        return row.getChildAt(i);
      }
    }
    throw new AssertionError(component + " is not in the row of pickers");
  }
}
