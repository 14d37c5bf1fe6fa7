/*
 * Routes each call made through a ModuleMethod to the Screen1 method that its selector number
 * picks, so one frame object serves every procedure the form hands to Kawa. Instance cases run on
 * $main, which must be assigned before any call; until then they throw NullPointerException.
 * Static cases, such as the component initialisers and setLogoAndTitle, need no form. Arguments
 * arrive as an untyped array and are cast here, so wrong argument types fail with
 * ClassCastException. Methods that return nothing answer Values.empty, so every call gives the
 * Scheme side a value.
 */
package valvadex.ai_lpgtrust.LPGT;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

/**
 * Runs the code of each ModuleMethod that Screen1's constructor makes, chosen by its selector,
 * on the form that $main names.
 */
public class Screen1$frame extends ModuleBody {
  public Screen1 $main;

  /**
   * Every arity comes through this one method; only selector 3 reads args.length, and the other
   * cases index args directly, so too few arguments give ArrayIndexOutOfBoundsException.
   */
  public Object applyN(ModuleMethod method, Object[] args)
    throws Throwable
  {
    switch (method.selector) {
      case 1: $main.androidLogForm(args[0]); return Values.empty;
      case 2: $main.addToFormEnvironment((Symbol)args[0], args[1]); return Values.empty;
      // With one argument the name is looked up with no default; with two, the second is the
      // default, so apply1 and apply2 on the same ModuleMethod reach different overloads.
      case 3: return args.length == 1 ? $main.lookupInFormEnvironment((Symbol)args[0]) : $main.lookupInFormEnvironment((Symbol)args[0], args[1]);
      case 5: return $main.isBoundInFormEnvironment((Symbol)args[0]);
      case 6: $main.addToGlobalVarEnvironment((Symbol)args[0], args[1]); return Values.empty;
      case 7: $main.addToEvents(args[0], args[1]); return Values.empty;
      case 8: $main.addToComponents(args[0], args[1], args[2], args[3]); return Values.empty;
      case 9: $main.addToGlobalVars(args[0], args[1]); return Values.empty;
      case 10: $main.addToFormDoAfterCreation(args[0]); return Values.empty;
      case 11: $main.processException(args[0]); return Values.empty;
      // The whole args array is passed on as the event's own arguments.
      case 12: return $main.dispatchEvent((Component)args[0], (String)args[1], (String)args[2], (Object[])args[3]);
      case 13: return $main.lookupHandler(args[0], args[1]);
      case 14: return Screen1.nullValue();
      case 15: $main.$define(); return Values.empty;
      case 16: return Screen1.setLogoAndTitle();
      case 17: return $main.Screen1$Initialize();
      case 18: return Screen1.initImage1InRepl();
      case 19: return Screen1.initImage1();
      case 20: return Screen1.initLabel4InRepl();
      case 21: return Screen1.initLabel4();
      case 22: return Screen1.initLabel5InRepl();
      case 23: return Screen1.initLabel5();
      case 24: return Screen1.initLabel6InRepl();
      case 25: return Screen1.initLabel6();
      case 26: return Screen1.initHorizontalArrangement1InRepl();
      case 27: return Screen1.initHorizontalArrangement1();
      case 28: return Screen1.initLabel2InRepl();
      case 29: return Screen1.initLabel2();
      case 30: return Screen1.initWalksListInRepl();
      case 31: return Screen1.initWalksList();
      case 32: return $main.WalksList$AfterPicking();
      case 33: return Screen1.initLabel1InRepl();
      case 34: return Screen1.initLabel1();
      case 35: return Screen1.initRidesListInRepl();
      case 36: return Screen1.initRidesList();
      case 37: return $main.RidesList$AfterPicking();
      case 38: return Screen1.initLabel3InRepl();
      case 39: return Screen1.initLabel3();
      case 40: return Screen1.initLabel8InRepl();
      case 41: return Screen1.initLabel8();
      case 42: return Screen1.initActivityStarter1InRepl();
      case 43: return Screen1.initActivityStarter1();
      // A selector with no case here throws rather than returning a value.
      default: throw new IllegalArgumentException("no selector " + method.selector);
    }
  }
}
