// Stand-in for the com.google.youngandroid.runtime module that compiled screens run on: it finds
// components by name in the current form's environment, coerces values to the types that the
// blocks give, and calls the components' properties and methods and the list primitives.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.lispexpr.LispReader;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import kawa.standard.Scheme;

import java.lang.reflect.Method;

public class runtime extends ModuleBody implements Runnable {
  /** the module instance that require finds */
  public static final runtime $instance = new runtime();
  /** not FALSE while the companion runs a screen live; the companion sets it before the screen runs */
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  public static Object $Stthis$Mnform$St;
  public static final ModuleMethod make$Mnyail$Mnlist = new ModuleMethod($instance, 1, "make-yail-list", -4096);
  public static final ModuleMethod yail$Mnlist$Mnget$Mnitem = new ModuleMethod($instance, 2, "yail-list-get-item", 8194);

  /** Each screen starts the runtime for itself, so this runs at every start. */
  @Override
  public void run() {
    setThisForm();
  }

  public Object applyN(ModuleMethod method, Object[] args) {
    if (method.selector == 1) {
      // App Inventor's make-yail-list puts the *list* header symbol ahead of the items; this stub
      // returns a plain list of the arguments, so index 1 is the first argument.
      return LList.makeList(args, 0);
    }
    LList list = (LList) args[0];
    int index = ((Number) args[1]).intValue();
    if (index < 1 || index > list.size()) {
      throw new YailRuntimeError("Select list item: index " + args[1] + " is not in 1.." + list.size() + " of the list " + list, "Invalid list index");
    }
    return list.get(index - 1);
  }

  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  public static void initRuntime() {
    setThisForm();
  }

  public static void addToCurrentFormEnvironment(Symbol name, Object value) {
    ((Form) $Stthis$Mnform$St).addToFormEnvironment(name, value);
  }

  /** Makes a component of the live form at once, as the form's $define would. */
  public static Object addComponentWithinRepl(Object containerName, Object type, Object name, Object initThunk) throws Throwable {
    Form form = (Form) $Stthis$Mnform$St;
    Object component = Invoke.make.apply2(type, lookupComponent(containerName));
    SlotSet.setField.apply3(form, name, component);
    form.addToFormEnvironment((Symbol) name, component);
    if (initThunk != Boolean.FALSE) {
      Scheme.applyToArgs.apply1(initThunk);
    }
    form.callInitialize(component);
    return component;
  }

  public static Object setAndCoerceProperty$Ex(Object componentName, Object property, Object value, Object type) throws Throwable {
    return callComponentMethod(componentName, property, LList.list1(value), LList.list1(type));
  }

  public static Object getProperty$1(Object componentName, Object property) throws Throwable {
    return callComponentMethod(componentName, property, LList.Empty, LList.Empty);
  }

  public static Object callComponentMethod(Object componentName, Object methodName, Object args, Object types) throws Throwable {
    Object component = lookupComponent(componentName);
    Object[] values = coerceArgs(methodName, args, types);
    for (Method method : component.getClass().getMethods()) {
      if (method.getName().equals(methodName.toString()) && method.getParameterCount() == values.length) {
        Object[] call = new Object[values.length + 2];
        call[0] = component;
        call[1] = methodName.toString();
        System.arraycopy(values, 0, call, 2, values.length);
        return Invoke.invoke.applyN(call);
      }
    }
    throw new YailRuntimeError(componentName + " has no property or method " + methodName + " that takes " + values.length + " arguments", "Unknown property or method");
  }

  public static Object callYailPrimitive(Object primitive, Object args, Object types, Object blockName) throws Throwable {
    return ((Procedure) primitive).applyN(coerceArgs(blockName, args, types));
  }

  /** The form's own name stands for the form, which its environment may not bind yet. */
  private static Object lookupComponent(Object name) {
    Form form = (Form) $Stthis$Mnform$St;
    return form.lookupInFormEnvironment((Symbol) name, name.toString().equals(form.getClass().getSimpleName()) ? form : null);
  }

  private static Object[] coerceArgs(Object block, Object args, Object types) {
    Object[] values = ((LList) args).toArray();
    Object rest = types;
    for (int i = 0; i < values.length; i++, rest = ((Pair) rest).getCdr()) {
      values[i] = coerce(values[i], ((Pair) rest).getCar().toString());
      if (values[i] == null) {
        throw new YailRuntimeError("The operation " + block + " cannot accept the arguments " + args, "Bad arguments to " + block);
      }
    }
    return values;
  }

  /** null where the value can't be had as that type */
  private static Object coerce(Object value, String type) {
    switch (type) {
      case "text":
        // App Inventor renders numbers, booleans and lists as text in its own display format; this
        // stub only takes toString of the value.
        return value == null ? null : value.toString();
      case "number":
        Object number = value instanceof CharSequence ? LispReader.parseNumber((CharSequence) value, 10) : value;
        return number instanceof Number ? number : null;
      case "boolean":
        return value instanceof Boolean ? value : null;
      case "list":
        // App Inventor converts list-like values such as Java collections to YAIL lists; this stub
        // keeps only an LList and rejects the rest.
        return value instanceof LList ? value : null;
      default:
        // Any other type name, such as component, passes the value through unchanged here, where
        // App Inventor coerces by that type.
        return value;
    }
  }
}
