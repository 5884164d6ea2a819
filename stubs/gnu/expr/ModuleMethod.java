package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

/** Stand-in for Kawa's ModuleMethod: a procedure of a module, called by its selector. */
public class ModuleMethod
{
  public final ModuleBody module;
  public final int selector;
  public final String name;

  public ModuleMethod(ModuleBody module, int selector, String name)
  {
    this.module = module;
    this.selector = selector;
    this.name = name;
  }

  /** Matches the arguments, then applies the procedure; match code -786432 + n: argument n is wrong. */
  public Object applyN(Object... args) throws Throwable
  {
    CallContext context = new CallContext();
    int n = args.length;
    int code = n == 0 ? module.match0(this, context)
      : n == 1 ? module.match1(this, args[0], context)
      : n == 2 ? module.match2(this, args[0], args[1], context)
      : n == 4 ? module.match4(this, args[0], args[1], args[2], args[3], context) : -1;
    int position = code + 786432;
    if (code < 0 && position >= 1 && position <= n)
    {
      throw new WrongType(new ClassCastException(), name, position, args[position - 1]);
    }
    if (code < 0)
    {
      // Kawa reports a wrong argument count with gnu.mapping.WrongArguments; this stub throws
      // IllegalArgumentException.
      throw new IllegalArgumentException("wrong number of arguments (" + n + ") to " + name);
    }
    return n == 0 ? module.apply0(this)
      : n == 1 ? module.apply1(this, context.value1)
      : n == 2 ? module.apply2(this, context.value1, context.value2)
      : module.apply4(this, context.value1, context.value2, context.value3, context.value4);
  }
}
