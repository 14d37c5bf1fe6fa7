/*
 * Builds and runs a single App Inventor screen: an image, several labels, two image-faced list
 * pickers side by side in a row, and an activity starter; picking a walk or a ride looks up the
 * address at the same position in a parallel list, sets it as the starter's data URI and starts
 * the activity. run(CallContext) describes the screen: in REPL mode each component and handler
 * goes straight to the runtime, otherwise each is appended to one of four pending lists held in
 * fields. $define then runs that description, registers the recorded events, binds global
 * variables, forces deferred thunks and creates components in three ordered passes. Shared state
 * is the form environment, which maps names to components and to handler procedures, plus a
 * separate environment for global variables. dispatchEvent later finds a handler in the form
 * environment by its full event name, applies it, and routes any failure through processException.
 */
package valvadex.ai_lpgtrust.LPGT;

import android.widget.Toast;

import com.google.appinventor.components.runtime.ActivityStarter;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.ListPicker;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Location;
import gnu.mapping.Procedure;
import gnu.mapping.Promise;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.UnboundLocationException;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lib.kawa.mstrings;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.ports;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * Each component lives in two places: a public field whose name equals its symbol text, and a
 * form-environment binding under that symbol, both filled by $define.
 */
public class Screen1 extends Form implements Runnable {
  /**
   * Refers to the running instance: run(CallContext) clears it, and $define sets it to this only
   * after run() has returned, so it stays null for the whole description phase.
   */
  public static Screen1 Screen1;
  
  /**
   * Paired with *the-null-value* in $define; applying it yields the value bound in the
   * global-variable environment.
   */
  static ModuleMethod nullValueThunk = null;
  
  /**
   * Wrapped in a Promise and queued with addToFormDoAfterCreation outside REPL mode, so the
   * screen's icon and title are applied only after global variables are bound.
   */
  static ModuleMethod titleThunk = null;
  
  /**
   * In REPL mode this thunk is passed to addComponentWithinRepl for Image1; otherwise the matching
   * InitThunk below goes into the component descriptor. Each later Thunk/InitThunk pair splits the
   * same way for its own component.
   */
  static ModuleMethod image1Thunk = null;
  
  static ModuleMethod image1InitThunk = null;
  
  static ModuleMethod label4Thunk = null;
  
  static ModuleMethod label4InitThunk = null;
  
  static ModuleMethod label5Thunk = null;
  
  static ModuleMethod label5InitThunk = null;
  
  static ModuleMethod label6Thunk = null;
  
  static ModuleMethod label6InitThunk = null;
  
  /**
   * HorizontalArrangement1 has a pair because its Width is set; HorizontalArrangement2 has none
   * and is registered with Boolean.FALSE, which the initialiser pass in $define skips.
   */
  static ModuleMethod horizontalArrangement1Thunk = null;
  
  static ModuleMethod horizontalArrangement1InitThunk = null;
  
  static ModuleMethod label2Thunk = null;
  
  static ModuleMethod label2InitThunk = null;
  
  static ModuleMethod walksListThunk = null;
  
  static ModuleMethod walksListInitThunk = null;
  
  static ModuleMethod label1Thunk = null;
  
  static ModuleMethod label1InitThunk = null;
  
  static ModuleMethod ridesListThunk = null;
  
  static ModuleMethod ridesListInitThunk = null;
  
  static ModuleMethod label3Thunk = null;
  
  static ModuleMethod label3InitThunk = null;
  
  static ModuleMethod label8Thunk = null;
  
  static ModuleMethod label8InitThunk = null;
  
  static ModuleMethod activityStarter1Thunk = null;
  
  static ModuleMethod activityStarter1InitThunk = null;
  
  /**
   * Element type repeated once per item in the make-a-list argument-type lists, so each of those
   * lists is as long as its list of items.
   */
  static final SimpleSymbol ANY_TYPE;
  
  /**
   * These six marker symbols name the shared locations that processException reads when it builds
   * a bracketed report in REPL mode.
   */
  static final SimpleSymbol CLOSE_BRACKET;
  
  static final SimpleSymbol RESULT_INDICATOR;
  
  static final SimpleSymbol FAILURE;
  
  static final SimpleSymbol RETURN_TAG_ENDER;
  
  static final SimpleSymbol BLOCK_ID_INDICATOR;
  
  static final SimpleSymbol OPEN_BRACKET;
  
  static final SimpleSymbol LOOKUP_HANDLER_NAME;
  
  static final SimpleSymbol DISPATCH_EVENT_NAME;
  
  static final SimpleSymbol PROCESS_EXCEPTION_NAME;
  
  static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION_NAME;
  
  static final SimpleSymbol ADD_TO_GLOBAL_VARS_NAME;
  
  static final SimpleSymbol ADD_TO_COMPONENTS_NAME;
  
  static final SimpleSymbol ADD_TO_EVENTS_NAME;
  
  static final SimpleSymbol ADD_TO_GLOBAL_VAR_ENVIRONMENT_NAME;
  
  static final SimpleSymbol IS_BOUND_IN_FORM_ENVIRONMENT_NAME;
  
  static final SimpleSymbol LOOKUP_IN_FORM_ENVIRONMENT_NAME;
  
  static final SimpleSymbol ADD_TO_FORM_ENVIRONMENT_NAME;
  
  static final SimpleSymbol ANDROID_LOG_FORM_NAME;
  
  /**
   * Both type strings name the same class; the plain copy goes into the component descriptor for
   * $define's Invoke.make, and the _REPL copy goes to addComponentWithinRepl. Every component
   * below has such a pair.
   */
  static final FString ACTIVITY_STARTER1_TYPE;
  
  static final SimpleSymbol ACTION;
  
  static final FString ACTIVITY_STARTER1_TYPE_REPL;
  
  static final FString LABEL8_TYPE;
  
  static final SimpleSymbol FONT_ITALIC;
  
  static final SimpleSymbol LABEL8;
  
  static final FString LABEL8_TYPE_REPL;
  
  static final FString LABEL3_TYPE;
  
  static final SimpleSymbol LABEL3;
  
  static final FString LABEL3_TYPE_REPL;
  
  /**
   * The form-environment key for the ride handler. It has to equal the full event name that
   * lookupHandler builds from "RidesList" and "AfterPicking", or dispatchEvent would find no
   * handler.
   */
  static final SimpleSymbol RIDES_LIST_AFTER_PICKING;
  
  static final SimpleSymbol LIST_TYPE;
  
  static final SimpleSymbol NUMBER_TYPE;
  
  /**
   * Argument types (list number) for the select-list-item primitive: the list of addresses, then
   * the picker's SelectionIndex.
   */
  static final PairWithPosition RIDE_SELECT_ARG_TYPES;
  
  /**
   * Five "any" entries, one per address in RidesList$AfterPicking; if the address list grows or
   * shrinks, this list must change in step.
   */
  static final PairWithPosition RIDE_URLS_ARG_TYPES;
  
  static final FString RIDES_LIST_TYPE;
  
  /**
   * The same value as WALKS_LIST_BACKGROUND, so both pickers get the same BackgroundColor.
   */
  static final IntNum RIDES_LIST_BACKGROUND;
  
  static final FString RIDES_LIST_TYPE_REPL;
  
  static final FString LABEL1_TYPE;
  
  static final SimpleSymbol LABEL1;
  
  static final FString LABEL1_TYPE_REPL;
  
  static final SimpleSymbol AFTER_PICKING;
  
  static final SimpleSymbol WALKS_LIST_AFTER_PICKING;
  
  static final SimpleSymbol START_ACTIVITY;
  
  static final PairWithPosition WALK_SELECT_ARG_TYPES;
  
  static final SimpleSymbol SELECTION_INDEX;
  
  /**
   * Nine "any" entries, one per address in WalksList$AfterPicking.
   */
  static final PairWithPosition WALK_URLS_ARG_TYPES;
  
  static final SimpleSymbol DATA_URI;
  
  static final SimpleSymbol ACTIVITY_STARTER1;
  
  static final FString WALKS_LIST_TYPE;
  
  static final SimpleSymbol IMAGE_PROPERTY;
  
  /**
   * Used as both Height and Width on each picker, so both pickers are 100 by 100.
   */
  static final IntNum PICKER_SIZE;
  
  static final IntNum WALKS_LIST_BACKGROUND;
  
  static final SimpleSymbol BACKGROUND_COLOR;
  
  static final FString WALKS_LIST_TYPE_REPL;
  
  static final FString LABEL2_TYPE;
  
  static final SimpleSymbol LABEL2;
  
  static final FString LABEL2_TYPE_REPL;
  
  static final FString HORIZONTAL_ARRANGEMENT1_TYPE;
  
  static final SimpleSymbol HORIZONTAL_ARRANGEMENT1;
  
  static final FString HORIZONTAL_ARRANGEMENT1_TYPE_REPL;
  
  static final FString LABEL6_TYPE;
  
  static final SimpleSymbol LABEL6;
  
  static final FString LABEL6_TYPE_REPL;
  
  static final FString HORIZONTAL_ARRANGEMENT2_TYPE;
  
  static final SimpleSymbol HORIZONTAL_ARRANGEMENT2;
  
  static final FString HORIZONTAL_ARRANGEMENT2_TYPE_REPL;
  
  static final FString LABEL5_TYPE;
  
  static final IntNum SUBTITLE_COLOR;
  
  static final SimpleSymbol TEXT_COLOR;
  
  static final IntNum SUBTITLE_FONT_SIZE;
  
  static final SimpleSymbol FONT_SIZE;
  
  static final SimpleSymbol LABEL5;
  
  static final FString LABEL5_TYPE_REPL;
  
  static final FString LABEL4_TYPE;
  
  static final IntNum ALIGNMENT_CENTER;
  
  static final SimpleSymbol TEXT_ALIGNMENT;
  
  static final SimpleSymbol TEXT;
  
  /**
   * Height shared by Label4 and Label5.
   */
  static final IntNum LABEL_HEIGHT;
  
  static final SimpleSymbol HEIGHT;
  
  static final SimpleSymbol BOOLEAN_TYPE;
  
  static final SimpleSymbol FONT_BOLD;
  
  static final SimpleSymbol LABEL4;
  
  static final FString LABEL4_TYPE_REPL;
  
  static final FString IMAGE_TYPE;
  
  /**
   * The value -2, passed as Width for the image, five labels and HorizontalArrangement1.
   */
  static final IntNum FILL_PARENT;
  
  static final SimpleSymbol WIDTH;
  
  static final SimpleSymbol PICTURE;
  
  static final SimpleSymbol IMAGE1;
  
  static final FString IMAGE_TYPE_REPL;
  
  static final SimpleSymbol INITIALIZE;
  
  static final SimpleSymbol SCREEN1_INITIALIZE;
  
  /**
   * Nine entries that match the nine walk names built in Screen1$Initialize; RIDES_LIST_ARG_TYPES
   * below has five for the five rides.
   */
  static final PairWithPosition WALKS_LIST_ARG_TYPES;
  
  static final SimpleSymbol WALKS_LIST;
  
  static final PairWithPosition RIDES_LIST_ARG_TYPES;
  
  static final SimpleSymbol ELEMENTS;
  
  static final SimpleSymbol RIDES_LIST;
  
  static final SimpleSymbol TITLE;
  
  static final SimpleSymbol TEXT_TYPE;
  
  static final SimpleSymbol ICON;
  
  /**
   * The only global variable: $define adds it with nullValueThunk before binding the pending
   * globals.
   */
  static final SimpleSymbol THE_NULL_VALUE;
  
  static final SimpleSymbol GET;
  
  static final SimpleSymbol SHOW;
  
  static final SimpleSymbol GET_MESSAGE;
  
  static final SimpleSymbol MAKE_TEXT;
  
  static final Class TOAST_CLASS;
  
  /**
   * run(CallContext) binds this to Boolean.FALSE in the form environment; processException tests
   * it to choose between the REPL report and the on-device alert.
   */
  static final SimpleSymbol REPL;
  
  /**
   * Serves as the form's name symbol, as the container name of the top-level components, and, once
   * $define binds it to this, as the key that lets those container lookups find the form.
   */
  static final SimpleSymbol SCREEN1;
  
  static final Location openBracketLoc;
  
  static final Location blockIdIndicatorLoc;
  
  static final Location returnTagEnderLoc;
  
  static final Location failureLoc;
  
  static final Location resultIndicatorLoc;
  
  static final Location closeBracketLoc;
  
  /**
   * Set to Boolean.FALSE at the start of run(CallContext).
   */
  public Boolean $Stdebug$Mnform$St;
  
  /**
   * Each component field stays null until $define's first pass fills it through SlotSet.setField,
   * using the component symbol's text as the field name.
   */
  public ActivityStarter ActivityStarter1;
  
  public HorizontalArrangement HorizontalArrangement1;
  
  public HorizontalArrangement HorizontalArrangement2;
  
  public Image Image1;
  
  public Label Label1;
  
  public Label Label2;
  
  public Label Label3;
  
  public Label Label4;
  
  public Label Label5;
  
  public Label Label6;
  
  public Label Label8;
  
  public ListPicker RidesList;
  
  public ListPicker WalksList;
  
  /**
   * Descriptors of the form (container type name initThunk), added at the front; $define reverses
   * them once so components are created in the order they were declared.
   */
  public LList components$Mnto$Mncreate;
  
  /**
   * Pairs of (component . event), added at the front; $define walks this list without reversing,
   * so the last event recorded is the first registered.
   */
  public LList events$Mnto$Mnregister;
  
  /**
   * Promises queued for after creation; $define reverses the list and forces each one.
   */
  public LList form$Mndo$Mnafter$Mncreation;
  
  /**
   * Created by run(CallContext); maps symbols to components, to handler procedures, to the REPL
   * flag and to the form itself.
   */
  public Environment form$Mnenvironment;
  
  public Symbol form$Mnname$Mnsymbol;
  
  /**
   * Named after the form with a "-global-vars" suffix; only addToGlobalVarEnvironment writes to
   * it.
   */
  public Environment global$Mnvar$Mnenvironment;
  
  public LList global$Mnvars$Mnto$Mncreate;
  
  /**
   * Each of these wraps the shared frame together with an index and a name, so the runtime can
   * call the matching method as a procedure.
   */
  public final ModuleMethod android$Mnlog$Mnform;
  
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  
  public final ModuleMethod add$Mnto$Mnevents;
  
  public final ModuleMethod add$Mnto$Mncomponents;
  
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  
  public final ModuleMethod process$Mnexception;
  
  public final ModuleMethod dispatchEvent;
  
  public final ModuleMethod lookup$Mnhandler;
  
  public final ModuleMethod $define;
  
  public final ModuleMethod Screen1$Initialize;
  
  public final ModuleMethod WalksList$AfterPicking;
  
  public final ModuleMethod RidesList$AfterPicking;
  
  /**
   * Any Throwable raised while building the constants is passed on unchecked through rethrow.
   */
  static
  {
    try
    {
      // source file recorded in the positioned type lists
      String yailPath = "/tmp/1352661388174_0.30454894367976326-0/youngandroidproject/../src/valvadex/ai_exampleuser/ExampleApp/Screen1.yail";
      // readResolve returns the interned symbol, so every symbol built from the same name is the
      // same object, which the environment lookups and identity checks depend on.
      ANY_TYPE = (SimpleSymbol)new SimpleSymbol("any").readResolve();
      CLOSE_BRACKET = (SimpleSymbol)new SimpleSymbol("*close-bracket*").readResolve();
      RESULT_INDICATOR = (SimpleSymbol)new SimpleSymbol("*result-indicator*").readResolve();
      FAILURE = (SimpleSymbol)new SimpleSymbol("*failure*").readResolve();
      RETURN_TAG_ENDER = (SimpleSymbol)new SimpleSymbol("*return-tag-ender*").readResolve();
      BLOCK_ID_INDICATOR = (SimpleSymbol)new SimpleSymbol("*block-id-indicator*").readResolve();
      OPEN_BRACKET = (SimpleSymbol)new SimpleSymbol("*open-bracket*").readResolve();
      LOOKUP_HANDLER_NAME = (SimpleSymbol)new SimpleSymbol("lookup-handler").readResolve();
      DISPATCH_EVENT_NAME = (SimpleSymbol)new SimpleSymbol("dispatchEvent").readResolve();
      PROCESS_EXCEPTION_NAME = (SimpleSymbol)new SimpleSymbol("process-exception").readResolve();
      ADD_TO_FORM_DO_AFTER_CREATION_NAME = (SimpleSymbol)new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      ADD_TO_GLOBAL_VARS_NAME = (SimpleSymbol)new SimpleSymbol("add-to-global-vars").readResolve();
      ADD_TO_COMPONENTS_NAME = (SimpleSymbol)new SimpleSymbol("add-to-components").readResolve();
      ADD_TO_EVENTS_NAME = (SimpleSymbol)new SimpleSymbol("add-to-events").readResolve();
      ADD_TO_GLOBAL_VAR_ENVIRONMENT_NAME = (SimpleSymbol)new SimpleSymbol("add-to-global-var-environment").readResolve();
      IS_BOUND_IN_FORM_ENVIRONMENT_NAME = (SimpleSymbol)new SimpleSymbol("is-bound-in-form-environment").readResolve();
      LOOKUP_IN_FORM_ENVIRONMENT_NAME = (SimpleSymbol)new SimpleSymbol("lookup-in-form-environment").readResolve();
      ADD_TO_FORM_ENVIRONMENT_NAME = (SimpleSymbol)new SimpleSymbol("add-to-form-environment").readResolve();
      ANDROID_LOG_FORM_NAME = (SimpleSymbol)new SimpleSymbol("android-log-form").readResolve();
      ACTIVITY_STARTER1_TYPE = new FString("com.google.appinventor.components.runtime.ActivityStarter");
      ACTION = (SimpleSymbol)new SimpleSymbol("Action").readResolve();
      ACTIVITY_STARTER1_TYPE_REPL = new FString("com.google.appinventor.components.runtime.ActivityStarter");
      LABEL8_TYPE = new FString("com.google.appinventor.components.runtime.Label");
      FONT_ITALIC = (SimpleSymbol)new SimpleSymbol("FontItalic").readResolve();
      LABEL8 = (SimpleSymbol)new SimpleSymbol("Label8").readResolve();
      LABEL8_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Label");
      LABEL3_TYPE = new FString("com.google.appinventor.components.runtime.Label");
      LABEL3 = (SimpleSymbol)new SimpleSymbol("Label3").readResolve();
      LABEL3_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Label");
      RIDES_LIST_AFTER_PICKING = (SimpleSymbol)new SimpleSymbol("RidesList$AfterPicking").readResolve();
      LIST_TYPE = (SimpleSymbol)new SimpleSymbol("list").readResolve();
      NUMBER_TYPE = (SimpleSymbol)new SimpleSymbol("number").readResolve();
      // The nested makes build the two-element list (list number), nesting each pair inside the
      // next.
      RIDE_SELECT_ARG_TYPES = PairWithPosition.make(LIST_TYPE,
          PairWithPosition.make(NUMBER_TYPE, LList.Empty, yailPath, 376842),
          yailPath, 376835);
      RIDE_URLS_ARG_TYPES = PairWithPosition.make(ANY_TYPE,
          PairWithPosition.make(ANY_TYPE,
          PairWithPosition.make(ANY_TYPE,
          PairWithPosition.make(ANY_TYPE,
          PairWithPosition.make(ANY_TYPE, LList.Empty, yailPath, 360469),
          yailPath, 360465),
          yailPath, 360461),
          yailPath, 360457),
          yailPath, 360451);
      RIDES_LIST_TYPE = new FString("com.google.appinventor.components.runtime.ListPicker");
      RIDES_LIST_BACKGROUND = IntNum.make(16777215);
      RIDES_LIST_TYPE_REPL = new FString("com.google.appinventor.components.runtime.ListPicker");
      LABEL1_TYPE = new FString("com.google.appinventor.components.runtime.Label");
      LABEL1 = (SimpleSymbol)new SimpleSymbol("Label1").readResolve();
      LABEL1_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Label");
      AFTER_PICKING = (SimpleSymbol)new SimpleSymbol("AfterPicking").readResolve();
      WALKS_LIST_AFTER_PICKING = (SimpleSymbol)new SimpleSymbol("WalksList$AfterPicking").readResolve();
      START_ACTIVITY = (SimpleSymbol)new SimpleSymbol("StartActivity").readResolve();
      WALK_SELECT_ARG_TYPES = PairWithPosition.make(LIST_TYPE,
          PairWithPosition.make(NUMBER_TYPE, LList.Empty, yailPath, 278538),
          yailPath, 278531);
      SELECTION_INDEX = (SimpleSymbol)new SimpleSymbol("SelectionIndex").readResolve();
      WALK_URLS_ARG_TYPES = PairWithPosition.make(ANY_TYPE,
          PairWithPosition.make(ANY_TYPE,
          PairWithPosition.make(ANY_TYPE,
          PairWithPosition.make(ANY_TYPE,
          PairWithPosition.make(ANY_TYPE,
          PairWithPosition.make(ANY_TYPE,
          PairWithPosition.make(ANY_TYPE,
          PairWithPosition.make(ANY_TYPE,
          PairWithPosition.make(ANY_TYPE, LList.Empty, yailPath, 262181),
          yailPath, 262177),
          yailPath, 262173),
          yailPath, 262169),
          yailPath, 262165),
          yailPath, 262161),
          yailPath, 262157),
          yailPath, 262153),
          yailPath, 262147);
      DATA_URI = (SimpleSymbol)new SimpleSymbol("DataUri").readResolve();
      ACTIVITY_STARTER1 = (SimpleSymbol)new SimpleSymbol("ActivityStarter1").readResolve();
      WALKS_LIST_TYPE = new FString("com.google.appinventor.components.runtime.ListPicker");
      IMAGE_PROPERTY = (SimpleSymbol)new SimpleSymbol("Image").readResolve();
      PICKER_SIZE = IntNum.make(100);
      WALKS_LIST_BACKGROUND = IntNum.make(16777215);
      BACKGROUND_COLOR = (SimpleSymbol)new SimpleSymbol("BackgroundColor").readResolve();
      WALKS_LIST_TYPE_REPL = new FString("com.google.appinventor.components.runtime.ListPicker");
      LABEL2_TYPE = new FString("com.google.appinventor.components.runtime.Label");
      LABEL2 = (SimpleSymbol)new SimpleSymbol("Label2").readResolve();
      LABEL2_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Label");
      HORIZONTAL_ARRANGEMENT1_TYPE = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      HORIZONTAL_ARRANGEMENT1 = (SimpleSymbol)new SimpleSymbol("HorizontalArrangement1").readResolve();
      HORIZONTAL_ARRANGEMENT1_TYPE_REPL = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      LABEL6_TYPE = new FString("com.google.appinventor.components.runtime.Label");
      LABEL6 = (SimpleSymbol)new SimpleSymbol("Label6").readResolve();
      LABEL6_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Label");
      HORIZONTAL_ARRANGEMENT2_TYPE = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      HORIZONTAL_ARRANGEMENT2 = (SimpleSymbol)new SimpleSymbol("HorizontalArrangement2").readResolve();
      HORIZONTAL_ARRANGEMENT2_TYPE_REPL = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      LABEL5_TYPE = new FString("com.google.appinventor.components.runtime.Label");
      // opaque green, as an unsigned ARGB value
      SUBTITLE_COLOR = IntNum.make(0xFF00FF00L);
      TEXT_COLOR = (SimpleSymbol)new SimpleSymbol("TextColor").readResolve();
      SUBTITLE_FONT_SIZE = IntNum.make(18);
      FONT_SIZE = (SimpleSymbol)new SimpleSymbol("FontSize").readResolve();
      LABEL5 = (SimpleSymbol)new SimpleSymbol("Label5").readResolve();
      LABEL5_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Label");
      LABEL4_TYPE = new FString("com.google.appinventor.components.runtime.Label");
      ALIGNMENT_CENTER = IntNum.make(1);
      TEXT_ALIGNMENT = (SimpleSymbol)new SimpleSymbol("TextAlignment").readResolve();
      TEXT = (SimpleSymbol)new SimpleSymbol("Text").readResolve();
      LABEL_HEIGHT = IntNum.make(30);
      HEIGHT = (SimpleSymbol)new SimpleSymbol("Height").readResolve();
      BOOLEAN_TYPE = (SimpleSymbol)new SimpleSymbol("boolean").readResolve();
      FONT_BOLD = (SimpleSymbol)new SimpleSymbol("FontBold").readResolve();
      LABEL4 = (SimpleSymbol)new SimpleSymbol("Label4").readResolve();
      LABEL4_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Label");
      IMAGE_TYPE = new FString("com.google.appinventor.components.runtime.Image");
      // This value is never decoded here; it is passed unchanged as the Width property.
      FILL_PARENT = IntNum.make(-2);
      WIDTH = (SimpleSymbol)new SimpleSymbol("Width").readResolve();
      PICTURE = (SimpleSymbol)new SimpleSymbol("Picture").readResolve();
      IMAGE1 = (SimpleSymbol)new SimpleSymbol("Image1").readResolve();
      IMAGE_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Image");
      INITIALIZE = (SimpleSymbol)new SimpleSymbol("Initialize").readResolve();
      SCREEN1_INITIALIZE = (SimpleSymbol)new SimpleSymbol("Screen1$Initialize").readResolve();
      WALKS_LIST_ARG_TYPES = PairWithPosition.make(ANY_TYPE,
          PairWithPosition.make(ANY_TYPE,
          PairWithPosition.make(ANY_TYPE,
          PairWithPosition.make(ANY_TYPE,
          PairWithPosition.make(ANY_TYPE,
          PairWithPosition.make(ANY_TYPE,
          PairWithPosition.make(ANY_TYPE,
          PairWithPosition.make(ANY_TYPE,
          PairWithPosition.make(ANY_TYPE, LList.Empty, yailPath, 77861),
          yailPath, 77857),
          yailPath, 77853),
          yailPath, 77849),
          yailPath, 77845),
          yailPath, 77841),
          yailPath, 77837),
          yailPath, 77833),
          yailPath, 77827);
      WALKS_LIST = (SimpleSymbol)new SimpleSymbol("WalksList").readResolve();
      RIDES_LIST_ARG_TYPES = PairWithPosition.make(ANY_TYPE,
          PairWithPosition.make(ANY_TYPE,
          PairWithPosition.make(ANY_TYPE,
          PairWithPosition.make(ANY_TYPE,
          PairWithPosition.make(ANY_TYPE, LList.Empty, yailPath, 57365),
          yailPath, 57361),
          yailPath, 57357),
          yailPath, 57353),
          yailPath, 57347);
      ELEMENTS = (SimpleSymbol)new SimpleSymbol("Elements").readResolve();
      RIDES_LIST = (SimpleSymbol)new SimpleSymbol("RidesList").readResolve();
      TITLE = (SimpleSymbol)new SimpleSymbol("Title").readResolve();
      TEXT_TYPE = (SimpleSymbol)new SimpleSymbol("text").readResolve();
      ICON = (SimpleSymbol)new SimpleSymbol("Icon").readResolve();
      THE_NULL_VALUE = (SimpleSymbol)new SimpleSymbol("*the-null-value*").readResolve();
      GET = (SimpleSymbol)new SimpleSymbol("get").readResolve();
      SHOW = (SimpleSymbol)new SimpleSymbol("show").readResolve();
      GET_MESSAGE = (SimpleSymbol)new SimpleSymbol("getMessage").readResolve();
      MAKE_TEXT = (SimpleSymbol)new SimpleSymbol("makeText").readResolve();
      TOAST_CLASS = Toast.class;
      REPL = (SimpleSymbol)new SimpleSymbol("repl").readResolve();
      SCREEN1 = (SimpleSymbol)new SimpleSymbol("Screen1").readResolve();
      // The locations shared under the markers' names, which the companion binds, are read by
      // processException; nothing assigns them here.
      openBracketLoc = Scheme.getInstance().getEnvironment().getLocation(OPEN_BRACKET);
      blockIdIndicatorLoc = Scheme.getInstance().getEnvironment().getLocation(BLOCK_ID_INDICATOR);
      returnTagEnderLoc = Scheme.getInstance().getEnvironment().getLocation(RETURN_TAG_ENDER);
      failureLoc = Scheme.getInstance().getEnvironment().getLocation(FAILURE);
      resultIndicatorLoc = Scheme.getInstance().getEnvironment().getLocation(RESULT_INDICATOR);
      closeBracketLoc = Scheme.getInstance().getEnvironment().getLocation(CLOSE_BRACKET);
    }
    catch (Throwable undeclared)
    {
      throw rethrow(undeclared);
    }
  }
  
  /**
   * Registers the module, then builds one frame whose $main points back to this instance, so every
   * ModuleMethod below can reach the form. The static thunk fields are reassigned on each
   * construction, so they always wrap the newest instance's frame.
   */
  public Screen1() {
    ModuleInfo.register(this);
    Screen1$frame localFrame = new Screen1$frame();
    localFrame.$main = this;
    this.android$Mnlog$Mnform = new ModuleMethod(localFrame, 1, ANDROID_LOG_FORM_NAME, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(localFrame, 2, ADD_TO_FORM_ENVIRONMENT_NAME, 8194);
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(localFrame, 3, LOOKUP_IN_FORM_ENVIRONMENT_NAME, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(localFrame, 5, IS_BOUND_IN_FORM_ENVIRONMENT_NAME, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(localFrame, 6, ADD_TO_GLOBAL_VAR_ENVIRONMENT_NAME, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(localFrame, 7, ADD_TO_EVENTS_NAME, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod(localFrame, 8, ADD_TO_COMPONENTS_NAME, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(localFrame, 9, ADD_TO_GLOBAL_VARS_NAME, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(localFrame, 10, ADD_TO_FORM_DO_AFTER_CREATION_NAME, 4097);
    this.process$Mnexception = new ModuleMethod(localFrame, 11, PROCESS_EXCEPTION_NAME, 4097);
    this.dispatchEvent = new ModuleMethod(localFrame, 12, DISPATCH_EVENT_NAME, 16388);
    this.lookup$Mnhandler = new ModuleMethod(localFrame, 13, LOOKUP_HANDLER_NAME, 8194);
    nullValueThunk = new ModuleMethod(localFrame, 14, null, 0);
    nullValueThunk.setProperty("source-location", "/tmp/runtime3636056772562107283.scm:544");
    this.$define = new ModuleMethod(localFrame, 15, "$define", 0);
    titleThunk = new ModuleMethod(localFrame, 16, null, 0);
    this.Screen1$Initialize = new ModuleMethod(localFrame, 17, SCREEN1_INITIALIZE, 0);
    image1Thunk = new ModuleMethod(localFrame, 18, null, 0);
    image1InitThunk = new ModuleMethod(localFrame, 19, null, 0);
    label4Thunk = new ModuleMethod(localFrame, 20, null, 0);
    label4InitThunk = new ModuleMethod(localFrame, 21, null, 0);
    label5Thunk = new ModuleMethod(localFrame, 22, null, 0);
    label5InitThunk = new ModuleMethod(localFrame, 23, null, 0);
    label6Thunk = new ModuleMethod(localFrame, 24, null, 0);
    label6InitThunk = new ModuleMethod(localFrame, 25, null, 0);
    horizontalArrangement1Thunk = new ModuleMethod(localFrame, 26, null, 0);
    horizontalArrangement1InitThunk = new ModuleMethod(localFrame, 27, null, 0);
    label2Thunk = new ModuleMethod(localFrame, 28, null, 0);
    label2InitThunk = new ModuleMethod(localFrame, 29, null, 0);
    walksListThunk = new ModuleMethod(localFrame, 30, null, 0);
    walksListInitThunk = new ModuleMethod(localFrame, 31, null, 0);
    this.WalksList$AfterPicking = new ModuleMethod(localFrame, 32, WALKS_LIST_AFTER_PICKING, 0);
    label1Thunk = new ModuleMethod(localFrame, 33, null, 0);
    label1InitThunk = new ModuleMethod(localFrame, 34, null, 0);
    ridesListThunk = new ModuleMethod(localFrame, 35, null, 0);
    ridesListInitThunk = new ModuleMethod(localFrame, 36, null, 0);
    this.RidesList$AfterPicking = new ModuleMethod(localFrame, 37, RIDES_LIST_AFTER_PICKING, 0);
    label3Thunk = new ModuleMethod(localFrame, 38, null, 0);
    label3InitThunk = new ModuleMethod(localFrame, 39, null, 0);
    label8Thunk = new ModuleMethod(localFrame, 40, null, 0);
    label8InitThunk = new ModuleMethod(localFrame, 41, null, 0);
    activityStarter1Thunk = new ModuleMethod(localFrame, 42, null, 0);
    activityStarter1InitThunk = new ModuleMethod(localFrame, 43, null, 0);
  }
  
  /**
   * Joins the names of the given symbols and returns the interned symbol, for example WalksList
   * and AfterPicking give WalksListAfterPicking. A list cell that is not a pair, or an element
   * that is not a symbol, raises WrongType naming the failing operation.
   */
  public static SimpleSymbol symbolAppend$V(Object[] argsArray)
    throws Throwable
  {
    // string-append is looked up through reflection on the mstrings class, because its Scheme name
    // is not a valid Java identifier.
    Procedure stringAppend = (Procedure)mstrings.class.getField("string-append").get(null);
    LList names = LList.Empty;
    Object rest = LList.makeList(argsArray, 0);
    while (rest != LList.Empty) {
      Pair pair;
      try
      {
        pair = (Pair)rest;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "arg0", -2, rest);
      }
      rest = pair.getCdr();
      Object car = pair.getCar();
      Symbol symbol;
      try
      {
        symbol = (Symbol)car;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "symbol->string", 1, car);
      }
      // Names are collected at the front of the list, so the in-place reverse below restores
      // argument order before joining.
      names = Pair.make(misc.symbol$To$String(symbol), names);
    }
    Object joined = Scheme.apply.apply2(stringAppend, LList.reverseInPlace(names));
    CharSequence sequence;
    try
    {
      sequence = (CharSequence)joined;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e, "string->symbol", 1, joined);
    }
    return misc.string$To$Symbol(sequence);
  }
  
  /**
   * The body is empty, so every message passed here, including the formatted ones built by the add
   * methods, is dropped.
   */
  public void androidLogForm(Object message) {}
  
  public void addToFormEnvironment(Symbol name, Object object)
  {
    // The ~A directives print the name, the environment and the value. put replaces any earlier
    // binding, so adding a name twice keeps only the second value.
    androidLogForm(Format.formatToString(0, new Object[] { "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, object }));
    this.form$Mnenvironment.put(name, object);
  }
  
  public Object lookupInFormEnvironment(Symbol name, Object defaultValue)
  {
    // Returns the default both when the environment is not created yet and when the name is
    // unbound. With the one-argument form, a name bound to Boolean.FALSE cannot be told apart from
    // an unbound one.
    return this.form$Mnenvironment == null || !this.form$Mnenvironment.isBound(name) ? defaultValue : this.form$Mnenvironment.get(name);
  }
  
  public Object lookupInFormEnvironment(Symbol name)
  {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }
  
  public boolean isBoundInFormEnvironment(Symbol name)
  {
    // Unlike lookupInFormEnvironment, this has no null check, so it can be called only after
    // run(CallContext) has created form-environment.
    return this.form$Mnenvironment.isBound(name);
  }
  
  public void addToGlobalVarEnvironment(Symbol name, Object object)
  {
    androidLogForm(Format.formatToString(0, new Object[] { "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, object }));
    this.global$Mnvar$Mnenvironment.put(name, object);
  }
  
  public void addToEvents(Object componentName, Object eventName)
  {
    // Adding at the front is constant-time; the resulting reverse order carries through to event
    // registration in $define.
    this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
  }
  
  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk)
  {
    // The element order (container, type, name, init thunk) is what $define reads back with car,
    // cadr, caddr and cadddr.
    this.components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
  }
  
  /**
   * Sets the screen's Icon, then its Title, and returns the result of the Title set; these are the
   * same two values the REPL branch of run(CallContext) applies directly.
   */
  static Object setLogoAndTitle()
    throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(SCREEN1, ICON, "smallwhitelogo.gif", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(SCREEN1, TITLE, "London's Green Heritage", TEXT_TYPE);
  }
  
  /**
   * Bound as the Screen1 Initialize handler. It fills both pickers, 5 rides and 9 walks, whose
   * order must match the address lists in the two AfterPicking handlers position by position.
   */
  public Object Screen1$Initialize()
    throws Throwable
  {
    runtime.setThisForm();
    Pair rides = LList.list1("Docks & Ducks");
    // chain4 appends four items after the given pair and returns the new last pair; here that
    // return is unused because the ride list ends after five items.
    LList.chain4(rides, "Enfield", "Hackney", "Bloomsbury - Shoreditch", "Sutton");
    // Positions here line up with the ride addresses: for example, the third entry "Hackney"
    // matches the third address, whose tour parameter is Hackney.
    runtime.setAndCoerceProperty$Ex(RIDES_LIST, ELEMENTS, runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, rides, RIDES_LIST_ARG_TYPES, "make a list"), LIST_TYPE);
    Pair walks = LList.list1("Bloomsbury");
    // The inner chain4 returns the last pair, so the outer one appends after it: 1 + 4 + 4 gives 9
    // walks. For example, the eighth entry "Winchmore Hill to Palmers Green" matches the eighth
    // address, Winchmore.
    LList.chain4(LList.chain4(walks, "Upper Chelsea and Belgravia", "City of London", "Hammersmith & Fulham", "Islington"), "Lambeth & Southwark", "Southwark", "Winchmore Hill to Palmers Green", "Jubilee Walkway West");
    return runtime.setAndCoerceProperty$Ex(WALKS_LIST, ELEMENTS, runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, walks, WALKS_LIST_ARG_TYPES, "make a list"), LIST_TYPE);
  }
  
  /**
   * Sets Picture, then Width. The REPL and non-REPL initialisers for each component carry
   * identical settings, so a change made to only one would make the REPL screen differ from the
   * built app.
   */
  static Object initImage1InRepl()
    throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(IMAGE1, PICTURE, "logoGreen.gif", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(IMAGE1, WIDTH, FILL_PARENT, NUMBER_TYPE);
  }
  
  static Object initImage1()
    throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(IMAGE1, PICTURE, "logoGreen.gif", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(IMAGE1, WIDTH, FILL_PARENT, NUMBER_TYPE);
  }
  
  /**
   * Label4 is bold, 30 high, centered and full width; Label5 below adds font size 18 and a text
   * colour to the same settings.
   */
  static Object initLabel4InRepl()
    throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(LABEL4, FONT_BOLD, Boolean.TRUE, BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL4, HEIGHT, LABEL_HEIGHT, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL4, TEXT, "London's Green Heritage", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL4, TEXT_ALIGNMENT, ALIGNMENT_CENTER, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(LABEL4, WIDTH, FILL_PARENT, NUMBER_TYPE);
  }
  
  static Object initLabel4()
    throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(LABEL4, FONT_BOLD, Boolean.TRUE, BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL4, HEIGHT, LABEL_HEIGHT, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL4, TEXT, "London's Green Heritage", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL4, TEXT_ALIGNMENT, ALIGNMENT_CENTER, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(LABEL4, WIDTH, FILL_PARENT, NUMBER_TYPE);
  }
  
  static Object initLabel5InRepl()
    throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(LABEL5, FONT_BOLD, Boolean.TRUE, BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL5, FONT_SIZE, SUBTITLE_FONT_SIZE, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL5, HEIGHT, LABEL_HEIGHT, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL5, TEXT, "Walks and Cycle Rides", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL5, TEXT_ALIGNMENT, ALIGNMENT_CENTER, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL5, TEXT_COLOR, SUBTITLE_COLOR, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(LABEL5, WIDTH, FILL_PARENT, NUMBER_TYPE);
  }
  
  static Object initLabel5()
    throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(LABEL5, FONT_BOLD, Boolean.TRUE, BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL5, FONT_SIZE, SUBTITLE_FONT_SIZE, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL5, HEIGHT, LABEL_HEIGHT, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL5, TEXT, "Walks and Cycle Rides", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL5, TEXT_ALIGNMENT, ALIGNMENT_CENTER, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL5, TEXT_COLOR, SUBTITLE_COLOR, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(LABEL5, WIDTH, FILL_PARENT, NUMBER_TYPE);
  }
  
  /**
   * Label6 carries only its text; it sits inside HorizontalArrangement2, which has no initialiser
   * of its own.
   */
  static Object initLabel6InRepl()
    throws Throwable
  {
    return runtime.setAndCoerceProperty$Ex(LABEL6, TEXT, "Using our guides, you will discover a range of garden squares, small parks, churchyards and community gardens, which together reflect the history of London from Roman times to the present day.", TEXT_TYPE);
  }
  
  static Object initLabel6()
    throws Throwable
  {
    return runtime.setAndCoerceProperty$Ex(LABEL6, TEXT, "Using our guides, you will discover a range of garden squares, small parks, churchyards and community gardens, which together reflect the history of London from Roman times to the present day.", TEXT_TYPE);
  }
  
  static Object initHorizontalArrangement1InRepl()
    throws Throwable
  {
    return runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT1, WIDTH, FILL_PARENT, NUMBER_TYPE);
  }
  
  static Object initHorizontalArrangement1()
    throws Throwable
  {
    return runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT1, WIDTH, FILL_PARENT, NUMBER_TYPE);
  }
  
  static Object initLabel2InRepl()
    throws Throwable
  {
    return runtime.setAndCoerceProperty$Ex(LABEL2, WIDTH, FILL_PARENT, NUMBER_TYPE);
  }
  
  static Object initLabel2()
    throws Throwable
  {
    return runtime.setAndCoerceProperty$Ex(LABEL2, WIDTH, FILL_PARENT, NUMBER_TYPE);
  }
  
  /**
   * The picker shows an image with a background colour and is made square by using PICKER_SIZE for
   * both Height and Width.
   */
  static Object initWalksListInRepl()
    throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(WALKS_LIST, BACKGROUND_COLOR, WALKS_LIST_BACKGROUND, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(WALKS_LIST, HEIGHT, PICKER_SIZE, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(WALKS_LIST, IMAGE_PROPERTY, "pedsonly.gif", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(WALKS_LIST, WIDTH, PICKER_SIZE, NUMBER_TYPE);
  }
  
  static Object initWalksList()
    throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(WALKS_LIST, BACKGROUND_COLOR, WALKS_LIST_BACKGROUND, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(WALKS_LIST, HEIGHT, PICKER_SIZE, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(WALKS_LIST, IMAGE_PROPERTY, "pedsonly.gif", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(WALKS_LIST, WIDTH, PICKER_SIZE, NUMBER_TYPE);
  }
  
  /**
   * Runs on each walk pick: it rebuilds the nine-address list, selects the entry at the picker's
   * SelectionIndex, stores it as the starter's DataUri, and then starts the activity.
   */
  public Object WalksList$AfterPicking()
    throws Throwable
  {
    runtime.setThisForm();
    Pair urls = LList.list1("http://www.tours.example/mobile/tour.php?tour=Bloomsbury");
    LList.chain4(LList.chain4(urls, "http://www.tours.example/mobile/tour.php?tour=Chelsea",
        "http://www.tours.example/mobile/tour.php?tour=City",
        "http://www.tours.example/mobile/tour.php?tour=Hammersmith",
        "http://www.tours.example/mobile/tour.php?tour=Islington"),
        "http://www.tours.example/mobile/tour.php?tour=Lambeth",
        "http://www.tours.example/mobile/tour.php?tour=Southwark",
        "http://www.tours.example/mobile/tour.php?tour=Winchmore",
        "http://www.tours.example/mobile/tour.php?tour=JubileeW");
    // SelectionIndex is 1-based, so picking "City of London", the third walk, selects the third
    // address, City. The index is passed on unchecked; a value outside 1 to 9 is left to the list
    // primitive, and whatever it throws reaches the catch in dispatchEvent.
    runtime.setAndCoerceProperty$Ex(ACTIVITY_STARTER1, DATA_URI,
        runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
        LList.list2(runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, urls, WALK_URLS_ARG_TYPES, "make a list"),
        runtime.getProperty$1(WALKS_LIST, SELECTION_INDEX)), WALK_SELECT_ARG_TYPES, "select list item"), TEXT_TYPE);
    // DataUri has to be set before this call, because the start uses the Action set at init
    // together with the URI just stored.
    return runtime.callComponentMethod(ACTIVITY_STARTER1, START_ACTIVITY, LList.Empty, LList.Empty);
  }
  
  static Object initLabel1InRepl()
    throws Throwable
  {
    return runtime.setAndCoerceProperty$Ex(LABEL1, WIDTH, FILL_PARENT, NUMBER_TYPE);
  }
  
  static Object initLabel1()
    throws Throwable
  {
    return runtime.setAndCoerceProperty$Ex(LABEL1, WIDTH, FILL_PARENT, NUMBER_TYPE);
  }
  
  static Object initRidesListInRepl()
    throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(RIDES_LIST, BACKGROUND_COLOR, RIDES_LIST_BACKGROUND, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(RIDES_LIST, HEIGHT, PICKER_SIZE, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(RIDES_LIST, IMAGE_PROPERTY, "cyclesonly.gif", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(RIDES_LIST, WIDTH, PICKER_SIZE, NUMBER_TYPE);
  }
  
  static Object initRidesList()
    throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(RIDES_LIST, BACKGROUND_COLOR, RIDES_LIST_BACKGROUND, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(RIDES_LIST, HEIGHT, PICKER_SIZE, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(RIDES_LIST, IMAGE_PROPERTY, "cyclesonly.gif", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(RIDES_LIST, WIDTH, PICKER_SIZE, NUMBER_TYPE);
  }
  
  /**
   * The ride version of the walk handler: five addresses, index-aligned with the five ride names
   * in Screen1$Initialize. For example, picking "Bloomsbury - Shoreditch" gives SelectionIndex 4
   * and the Shoreditch address.
   */
  public Object RidesList$AfterPicking()
    throws Throwable
  {
    runtime.setThisForm();
    Pair urls = LList.list1("http://www.tours.example/mobile/tour.php?tour=Docks");
    LList.chain4(urls, "http://www.tours.example/mobile/tour.php?tour=Enfield",
        "http://www.tours.example/mobile/tour.php?tour=Hackney",
        "http://www.tours.example/mobile/tour.php?tour=Shoreditch",
        "http://www.tours.example/mobile/tour.php?tour=Sutton");
    runtime.setAndCoerceProperty$Ex(ACTIVITY_STARTER1, DATA_URI,
        runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
        LList.list2(runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, urls, RIDE_URLS_ARG_TYPES, "make a list"),
        runtime.getProperty$1(RIDES_LIST, SELECTION_INDEX)), RIDE_SELECT_ARG_TYPES, "select list item"), TEXT_TYPE);
    return runtime.callComponentMethod(ACTIVITY_STARTER1, START_ACTIVITY, LList.Empty, LList.Empty);
  }
  
  static Object initLabel3InRepl()
    throws Throwable
  {
    return runtime.setAndCoerceProperty$Ex(LABEL3, WIDTH, FILL_PARENT, NUMBER_TYPE);
  }
  
  static Object initLabel3()
    throws Throwable
  {
    return runtime.setAndCoerceProperty$Ex(LABEL3, WIDTH, FILL_PARENT, NUMBER_TYPE);
  }
  
  static Object initLabel8InRepl()
    throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(LABEL8, FONT_ITALIC, Boolean.TRUE, BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL8, TEXT, "Choose your walk or cycle ride.", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL8, TEXT_ALIGNMENT, ALIGNMENT_CENTER, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(LABEL8, WIDTH, FILL_PARENT, NUMBER_TYPE);
  }
  
  static Object initLabel8()
    throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(LABEL8, FONT_ITALIC, Boolean.TRUE, BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL8, TEXT, "Choose your walk or cycle ride.", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL8, TEXT_ALIGNMENT, ALIGNMENT_CENTER, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(LABEL8, WIDTH, FILL_PARENT, NUMBER_TYPE);
  }
  
  /**
   * VIEW is Android's standard action for showing the given data, so starting the activity opens
   * the chosen address in whatever app handles it.
   */
  static Object initActivityStarter1InRepl()
    throws Throwable
  {
    return runtime.setAndCoerceProperty$Ex(ACTIVITY_STARTER1, ACTION, "android.intent.action.VIEW", TEXT_TYPE);
  }
  
  static Object initActivityStarter1()
    throws Throwable
  {
    return runtime.setAndCoerceProperty$Ex(ACTIVITY_STARTER1, ACTION, "android.intent.action.VIEW", TEXT_TYPE);
  }
  
  /**
   * Entries are added at the front; $define reverses the list, applies each value thunk once, and
   * binds the result under its symbol.
   */
  public void addToGlobalVars(Object var, Object valueThunk)
  {
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valueThunk), this.global$Mnvars$Mnto$Mncreate);
  }
  
  /**
   * Each item must be something misc.force can evaluate, such as the Promise built around
   * titleThunk; $define forces them in the order they were recorded.
   */
  public void addToFormDoAfterCreation(Object thunk)
  {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }
  
  /**
   * Reports a failure in one of two ways. In REPL mode it shows a toast and writes a bracketed
   * report to the output port; otherwise it shows an alert whose button ends the application.
   * Anything thrown while reporting is passed on unchecked.
   */
  public void processException(Object ex)
  {
    try
    {
      // The lookup gives FALSE both when REPL is unbound and when it is bound to FALSE, as
      // run(CallContext) binds it, so the alert branch applies unless something rebinds REPL.
      if (lookupInFormEnvironment(REPL) != Boolean.FALSE)
      {
        // When toastAllowed() is false, neither the toast nor the bracketed report is produced.
        if (toastAllowed())
        {
          // This calls the static Toast.makeText with this form and the exception's message, then
          // calls show() on the result; the message is fetched again for the report below.
          Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(Invoke.invokeStatic.applyN(new Object[] { TOAST_CLASS, MAKE_TEXT, this, Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE)), 5 }), SHOW));
          // report the failure to the blocks editor in its bracketed reply format
          Object[] parts = new Object[9];
          Object openBracket;
          // Each marker is read from its shared location. If one is unbound,
          // UnboundLocationException is rethrown with a source position, and nothing of the report
          // is written.
          try
          {
            openBracket = openBracketLoc.get();
          }
          catch (UnboundLocationException e)
          {
            e.setLine("/tmp/runtime3636056772562107283.scm", 383, 33);
            throw e;
          }
          // The object stored in each location is not used directly; its get() result is what goes
          // into the report.
          parts[0] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(openBracket, GET));
          // The fixed texts "Problem" and "0" sit between the markers; the order of the nine slots
          // is the order in which they are joined.
          parts[1] = "Problem";
          Object blockIdIndicator;
          try
          {
            blockIdIndicator = blockIdIndicatorLoc.get();
          }
          catch (UnboundLocationException e)
          {
            e.setLine("/tmp/runtime3636056772562107283.scm", 385, 33);
            throw e;
          }
          parts[2] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(blockIdIndicator, GET));
          parts[3] = "0";
          Object returnTagEnder;
          try
          {
            returnTagEnder = returnTagEnderLoc.get();
          }
          catch (UnboundLocationException e)
          {
            e.setLine("/tmp/runtime3636056772562107283.scm", 387, 33);
            throw e;
          }
          parts[4] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(returnTagEnder, GET));
          Object failure;
          try
          {
            failure = failureLoc.get();
          }
          catch (UnboundLocationException e)
          {
            e.setLine("/tmp/runtime3636056772562107283.scm", 388, 33);
            throw e;
          }
          parts[5] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(failure, GET));
          Object resultIndicator;
          try
          {
            resultIndicator = resultIndicatorLoc.get();
          }
          catch (UnboundLocationException e)
          {
            e.setLine("/tmp/runtime3636056772562107283.scm", 389, 33);
            throw e;
          }
          parts[6] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(resultIndicator, GET));
          // The exception's message fills the slot between the result indicator and the close
          // bracket.
          parts[7] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE));
          Object closeBracket;
          try
          {
            closeBracket = closeBracketLoc.get();
          }
          catch (UnboundLocationException e)
          {
            e.setLine("/tmp/runtime3636056772562107283.scm", 391, 33);
            throw e;
          }
          parts[8] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(closeBracket, GET));
          // The nine parts are joined with string-append and displayed; forceOutput then flushes
          // the port, so the report is written out at once instead of waiting in a buffer.
          ports.display(((Procedure)mstrings.class.getField("string-append").get(null)).applyN(parts));
          ports.forceOutput();
        }
      }
      else
      {
        // A null message is passed on as null. YailRuntimeError supplies its own error type, and
        // any other exception is titled "Runtime Error".
        Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE));
        RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), (ex instanceof YailRuntimeError) ? ((YailRuntimeError)ex).getErrorType() : "Runtime Error", "End Application");
      }
    }
    catch (Throwable undeclared)
    {
      throw rethrow(undeclared);
    }
  }
  
  /**
   * Returns true only when the named component is still bound to this very object and its handler
   * runs without throwing. An unbound name also drops the delegation, while a handler failure is
   * logged and reported.
   */
  @Override
  public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName, Object[] args)
  {
    SimpleSymbol componentSymbol = misc.string$To$Symbol(registeredComponentName);
    boolean handled;
    // An unbound name means the component no longer exists on this form, so its delegation is
    // removed and later events for that name stop arriving here.
    if (isBoundInFormEnvironment(componentSymbol))
    {
      // Compares by identity: if a different object is bound under the name, the event is ignored
      // and the delegation is kept.
      if (lookupInFormEnvironment(componentSymbol) == componentObject)
      {
        Object handler = lookupHandler(registeredComponentName, eventName);
        try
        {
          // The event arguments are turned into a Scheme list and applied to the handler as its
          // parameters.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          handled = true;
        }
        catch (Throwable exception)
        {
          // The failure is absorbed here: it is logged and reported, and the caller sees only
          // false.
          androidLogForm(exception.getMessage());
          processException(exception);
          handled = false;
        }
      }
      else
      {
        handled = false;
      }
    }
    else
    {
      EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
      handled = false;
    }
    return handled;
  }
  
  public Object lookupHandler(Object componentName, Object eventName)
  {
    // The full name has to match the symbol under which run(CallContext) bound the handler, for
    // example WalksList$AfterPicking. With no such binding, the result is Boolean.FALSE.
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
  }
  
  public final void run(CallContext context)
    throws Throwable
  {
    Consumer localConsumer = context.consumer;
    // The runtime module is loaded and run before any runtime call below, because the REPL flag
    // and the property setters depend on it.
    Object runtimeModule = require.find("com.google.youngandroid.runtime");
    Runnable runtimeRunnable;
    try
    {
      runtimeRunnable = (Runnable)runtimeModule;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
    }
    runtimeRunnable.run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    // Both environments are named after the form symbol: "Screen1" and "Screen1-global-vars".
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(SCREEN1).toString());
    FString globalVarsName = mstrings.stringAppend(misc.symbol$To$String(SCREEN1), "-global-vars");
    this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    Screen1 = null;
    this.form$Mnname$Mnsymbol = SCREEN1;
    // All four pending lists are reset to empty, so running the description again starts fresh
    // instead of doubling every entry.
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    // The built app reads this binding in processException; it is made before any component or
    // handler is recorded.
    addToFormEnvironment(REPL, Boolean.FALSE);
    Object runtimeModule1 = require.find("com.google.youngandroid.runtime");
    Runnable runtimeRunnable1;
    try
    {
      runtimeRunnable1 = (Runnable)runtimeModule1;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule1);
    }
    runtimeRunnable1.run();
    // Each step below tests the REPL flag again: when it is set, the work is done right away in
    // the runtime's current form; otherwise it is recorded for $define.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
    {
      runtime.setAndCoerceProperty$Ex(SCREEN1, ICON, "smallwhitelogo.gif", TEXT_TYPE);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(SCREEN1, TITLE, "London's Green Heritage", TEXT_TYPE), localConsumer);
    }
    else
    {
      // Deferred so the icon and title are set after global variables are bound, when $define
      // forces the queued promises.
      addToFormDoAfterCreation(new Promise(titleThunk));
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SCREEN1_INITIALIZE, this.Screen1$Initialize);
    } else {
      // The handler is bound before its event is recorded, so the binding already exists by the
      // time dispatchEvent can look it up.
      addToFormEnvironment(SCREEN1_INITIALIZE, this.Screen1$Initialize);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Screen1", "Initialize");
    } else {
      addToEvents(SCREEN1, INITIALIZE);
    }
    // Each component field is cleared here and filled later by $define's first pass.
    this.Image1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In REPL mode the component is created at once, and the result is written to the consumer,
      // which run() has set to discard values.
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1, IMAGE_TYPE_REPL, IMAGE1, image1Thunk), localConsumer);
    } else {
      // The place in the descriptor list sets the creation order, so a container has to be
      // recorded before its children.
      addToComponents(SCREEN1, IMAGE_TYPE, IMAGE1, image1InitThunk);
    }
    this.Label4 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1, LABEL4_TYPE_REPL, LABEL4, label4Thunk), localConsumer);
    } else {
      addToComponents(SCREEN1, LABEL4_TYPE, LABEL4, label4InitThunk);
    }
    this.Label5 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1, LABEL5_TYPE_REPL, LABEL5, label5Thunk), localConsumer);
    } else {
      addToComponents(SCREEN1, LABEL5_TYPE, LABEL5, label5InitThunk);
    }
    this.HorizontalArrangement2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1, HORIZONTAL_ARRANGEMENT2_TYPE_REPL, HORIZONTAL_ARRANGEMENT2, Boolean.FALSE), localConsumer);
    } else {
      // Boolean.FALSE stands in for an init thunk, so no properties are set for this arrangement.
      addToComponents(SCREEN1, HORIZONTAL_ARRANGEMENT2_TYPE, HORIZONTAL_ARRANGEMENT2, Boolean.FALSE);
    }
    this.Label6 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Label6 goes inside HorizontalArrangement2, recorded just before it, so the container is
      // already bound when Label6's lookup runs in $define.
      Values.writeValues(runtime.addComponentWithinRepl(HORIZONTAL_ARRANGEMENT2, LABEL6_TYPE_REPL, LABEL6, label6Thunk), localConsumer);
    } else {
      addToComponents(HORIZONTAL_ARRANGEMENT2, LABEL6_TYPE, LABEL6, label6InitThunk);
    }
    this.HorizontalArrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1, HORIZONTAL_ARRANGEMENT1_TYPE_REPL, HORIZONTAL_ARRANGEMENT1, horizontalArrangement1Thunk), localConsumer);
    } else {
      addToComponents(SCREEN1, HORIZONTAL_ARRANGEMENT1_TYPE, HORIZONTAL_ARRANGEMENT1, horizontalArrangement1InitThunk);
    }
    this.Label2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // The row in HorizontalArrangement1 is recorded as Label2, WalksList, Label1, RidesList,
      // Label3, and $define creates its children in that order.
      Values.writeValues(runtime.addComponentWithinRepl(HORIZONTAL_ARRANGEMENT1, LABEL2_TYPE_REPL, LABEL2, label2Thunk), localConsumer);
    } else {
      addToComponents(HORIZONTAL_ARRANGEMENT1, LABEL2_TYPE, LABEL2, label2InitThunk);
    }
    this.WalksList = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(HORIZONTAL_ARRANGEMENT1, WALKS_LIST_TYPE_REPL, WALKS_LIST, walksListThunk), localConsumer);
    } else {
      addToComponents(HORIZONTAL_ARRANGEMENT1, WALKS_LIST_TYPE, WALKS_LIST, walksListInitThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(WALKS_LIST_AFTER_PICKING, this.WalksList$AfterPicking);
    } else {
      addToFormEnvironment(WALKS_LIST_AFTER_PICKING, this.WalksList$AfterPicking);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "WalksList", "AfterPicking");
    } else {
      addToEvents(WALKS_LIST, AFTER_PICKING);
    }
    this.Label1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(HORIZONTAL_ARRANGEMENT1, LABEL1_TYPE_REPL, LABEL1, label1Thunk), localConsumer);
    } else {
      addToComponents(HORIZONTAL_ARRANGEMENT1, LABEL1_TYPE, LABEL1, label1InitThunk);
    }
    this.RidesList = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(HORIZONTAL_ARRANGEMENT1, RIDES_LIST_TYPE_REPL, RIDES_LIST, ridesListThunk), localConsumer);
    } else {
      addToComponents(HORIZONTAL_ARRANGEMENT1, RIDES_LIST_TYPE, RIDES_LIST, ridesListInitThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(RIDES_LIST_AFTER_PICKING, this.RidesList$AfterPicking);
    } else {
      addToFormEnvironment(RIDES_LIST_AFTER_PICKING, this.RidesList$AfterPicking);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "RidesList", "AfterPicking");
    } else {
      addToEvents(RIDES_LIST, AFTER_PICKING);
    }
    this.Label3 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(HORIZONTAL_ARRANGEMENT1, LABEL3_TYPE_REPL, LABEL3, label3Thunk), localConsumer);
    } else {
      addToComponents(HORIZONTAL_ARRANGEMENT1, LABEL3_TYPE, LABEL3, label3InitThunk);
    }
    this.Label8 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1, LABEL8_TYPE_REPL, LABEL8, label8Thunk), localConsumer);
    } else {
      addToComponents(SCREEN1, LABEL8_TYPE, LABEL8, label8InitThunk);
    }
    this.ActivityStarter1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1, ACTIVITY_STARTER1_TYPE_REPL, ACTIVITY_STARTER1, activityStarter1Thunk), localConsumer);
    } else {
      addToComponents(SCREEN1, ACTIVITY_STARTER1_TYPE, ACTIVITY_STARTER1, activityStarter1InitThunk);
    }
    // Called last, once every component, handler and event has been recorded or created.
    runtime.initRuntime();
  }
  
  /**
   * Runs the description, binds the form under its own name, registers events, binds globals,
   * forces deferred thunks, then creates components in three passes over the same reversed
   * descriptor list.
   */
  public void $define()
    throws Throwable
  {
    Language.setDefaults(Scheme.getInstance());
    try
    {
      // An Exception from run() is reported, and the setup below continues with whatever was
      // recorded before the failure; an Error is not caught here.
      run();
    }
    catch (Exception exception)
    {
      androidLogForm(exception.getMessage());
      processException(exception);
    }
    Screen1 = this;
    // Top-level descriptors name SCREEN1 as their container, so this binding has to exist before
    // the creation pass; otherwise the lookup would return Boolean.FALSE as the container.
    addToFormEnvironment(SCREEN1, this);
    Pair eventPair;
    // In the built app this registers RidesList AfterPicking, then WalksList AfterPicking, then
    // Screen1 Initialize, because the list is walked as stored and not reversed.
    for (Object rest = this.events$Mnto$Mnregister; rest != LList.Empty; rest = eventPair.getCdr())
    {
      try
      {
        eventPair = (Pair)rest;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "arg0", -2, rest);
      }
      Object eventInfo = eventPair.getCar();
      Object componentName = lists.car.apply1(eventInfo);
      String componentNameString = componentName == null ? null : componentName.toString();
      Object eventName = lists.cdr.apply1(eventInfo);
      EventDispatcher.registerEventForDelegation(this, componentNameString, eventName == null ? null : eventName.toString());
    }
    try
    {
      // run(CallContext) records no global variables, so after the reverse this is the only entry.
      addToGlobalVars(THE_NULL_VALUE, nullValueThunk);
      Pair varPair;
      for (Object rest = lists.reverse(this.global$Mnvars$Mnto$Mncreate); rest != LList.Empty; rest = varPair.getCdr())
      {
        try
        {
          varPair = (Pair)rest;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "arg0", -2, rest);
        }
        Object varValue = varPair.getCar();
        Object var = lists.car.apply1(varValue);
        Object valueThunk = lists.cadr.apply1(varValue);
        Symbol varSymbol;
        try
        {
          varSymbol = (Symbol)var;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "add-to-global-var-environment", 0, var);
        }
        // The value thunk is applied once, and its result, not the thunk itself, is bound in the
        // global-variable environment.
        addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valueThunk));
      }
      Pair thunkPair;
      for (Object rest = lists.reverse(this.form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = thunkPair.getCdr())
      {
        try
        {
          thunkPair = (Pair)rest;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "arg0", -2, rest);
        }
        // In the built app this forces the title promise, which sets the screen's icon and title.
        misc.force(thunkPair.getCar());
      }
      // Reversed once and reused by all three passes, so each pass sees the declaration order:
      // Image1 first and ActivityStarter1 last.
      LList componentDescriptors = lists.reverse(this.components$Mnto$Mncreate);
      // first pass: create every component inside its container
      Pair createPair;
      for (Object rest = componentDescriptors; rest != LList.Empty; rest = createPair.getCdr())
      {
        try
        {
          createPair = (Pair)rest;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "arg0", -2, rest);
        }
        Object componentInfo = createPair.getCar();
        Object componentName = lists.caddr.apply1(componentInfo);
        Object componentType = lists.cadr.apply1(componentInfo);
        Object containerName = lists.car.apply1(componentInfo);
        Symbol containerSymbol;
        try
        {
          containerSymbol = (Symbol)containerName;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
        }
        // For example, when Label2's descriptor comes up, HorizontalArrangement1 has already been
        // created and bound earlier in this same loop.
        Object componentContainer = lookupInFormEnvironment(containerSymbol);
        // The class name string and the container are passed to the constructor, so the new
        // component is built inside its container.
        Object componentObject = Invoke.make.apply2(componentType, componentContainer);
        // This sets the public field whose name is the component symbol's text; a symbol with no
        // matching field makes this call fail.
        SlotSet.setField.apply3(this, componentName, componentObject);
        Symbol componentSymbol;
        try
        {
          componentSymbol = (Symbol)componentName;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "add-to-form-environment", 0, componentName);
        }
        addToFormEnvironment(componentSymbol, componentObject);
      }
      // second pass: run the property initialisers
      Pair initPair;
      for (Object rest = componentDescriptors; rest != LList.Empty; rest = initPair.getCdr())
      {
        try
        {
          initPair = (Pair)rest;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "arg0", -2, rest);
        }
        Object componentInfo = initPair.getCar();
        Object initThunk = lists.cadddr.apply1(componentInfo);
        // Skips Boolean.FALSE, which only HorizontalArrangement2 carries.
        if (initThunk != Boolean.FALSE) {
          Scheme.applyToArgs.apply1(initThunk);
        }
      }
      // third pass: let each component finish its initialisation
      Pair initializePair;
      for (Object rest = componentDescriptors; rest != LList.Empty; rest = initializePair.getCdr())
      {
        try
        {
          initializePair = (Pair)rest;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "arg0", -2, rest);
        }
        Object componentInfo = initializePair.getCar();
        Object componentName = lists.caddr.apply1(componentInfo);
        // Runs only after every component exists and every property has been set, so one
        // component's initialisation can rely on the others being complete.
        callInitialize(SlotGet.field.apply2(this, componentName));
      }
    }
    catch (YailRuntimeError exception)
    {
      processException(exception);
    }
  }
  
  /**
   * Always returns null.
   */
  static Object nullValue()
  {
    return null;
  }
  
  /**
   * Points the call context's consumer at VoidConsumer for the duration, so the values written by
   * run(CallContext) are discarded. Then it hands the failure, or null, and the saved consumer to
   * runCleanup.
   */
  @Override
  public void run()
  {
    CallContext instance = CallContext.getInstance();
    Consumer consumer = instance.consumer;
    instance.consumer = VoidConsumer.instance;
    Throwable failure;
    try
    {
      run(instance);
      failure = null;
    }
    catch (Throwable thrown)
    {
      failure = thrown;
    }
    ModuleBody.runCleanup(instance, failure, consumer);
  }
  
  /**
   * Because the cast to T is erased, any Throwable, checked ones included, is thrown without being
   * declared. The RuntimeException return type only lets callers write "throw rethrow(...)"; the
   * method never returns.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T)thrown;
  }
}
