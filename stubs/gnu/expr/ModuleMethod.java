// Stand-in for Kawa 1.x's gnu.expr.ModuleMethod, which the served Kawa 3 lacks: a procedure
// whose code is the case for its selector in its frame's applyN(ModuleMethod, Object[]).
package gnu.expr;

import gnu.mapping.ProcedureN;
import gnu.mapping.WrongArguments;
import java.lang.reflect.InvocationTargetException;

public class ModuleMethod extends ProcedureN {
  public final ModuleBody module;
  public final int selector;
  /** min | max << 12; a max of -1 takes any number of arguments */
  protected final int numArgs;

  public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
    super(name == null ? null : name.toString());
    this.module = module;
    this.selector = selector;
    this.numArgs = numArgs;
  }

  @Override
  public int numArgs() {
    return numArgs;
  }

  /** Kawa 3 applies a ProcedureN through applyN, whatever the argument count. */
  @Override
  public Object applyN(Object[] args) throws Throwable {
    int max = maxArgs(numArgs);
    if (args.length < minArgs(numArgs) || (max >= 0 && args.length > max)) {
      throw new WrongArguments(this, args.length);
    }
    try {
      return module.getClass().getMethod("applyN", ModuleMethod.class, Object[].class).invoke(module, this, args);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
  }
}
