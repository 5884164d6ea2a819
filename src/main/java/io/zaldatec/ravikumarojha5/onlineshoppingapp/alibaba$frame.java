/*
 * Routes calls on numbered module procedures either to the module object held in $main or to
 * static methods of its class. Each procedure carries a selector. For a call with N arguments, the
 * matchN method checks argument types, stores the arguments and procedure in the CallContext, and
 * sets pc to N. The applyN method with the same N switches on the same selector, casts the
 * arguments and makes the call. Selectors 17 to 33 take no arguments and the rest take one, two or
 * four, with 4 accepting either one or two; any selector not listed falls through to the
 * ModuleBody versions, so adding a procedure needs matching cases in both a match and an apply
 * method.
 */
package io.zaldatec.ravikumarojha5.onlineshoppingapp;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class alibaba$frame extends ModuleBody
{
  /**
   * Module instance that the instance-level selectors call into, such as $define and the form
   * environment helpers; it must be assigned before any such apply runs, because a null here makes
   * those calls throw NullPointerException.
   */
  alibaba $main;
  
  /**
   * Accepts a zero-argument call for selectors 17 to 33 with no checks, recording only the
   * procedure and pc 0; any other selector is left to the superclass, whose answer is returned.
   */
  public int match0(ModuleMethod proc, CallContext context)
  {
    switch (proc.selector)
    {
    case 17: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 18: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 19: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 20: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 21: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 22: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 23: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 24: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 25: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 26: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 27: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 28: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 29: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 30: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 31: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 32: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 33: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    }
    return super.match0(proc, context);
  }
  
  // Negative results signal a type mismatch at the given argument position.
  public int match1(ModuleMethod proc, Object value1, CallContext context)
  {
    // Selectors 4 and 6 require a Symbol as their only argument, matching the casts made in their
    // apply1 cases; selectors 1, 2, 11, 12 and 13 accept any object, null included.
    switch (proc.selector)
    {
    case 1: 
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 2: 
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    // Selector 4 is also matched in match2, so the same procedure takes one or two arguments;
    // apply1 and apply2 then call the one-argument and two-argument lookupInFormEnvironment
    // methods.
    case 4: 
      if (!(value1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 6: 
      if (!(value1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 11: 
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 12: 
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 13: 
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    }
    return super.match1(proc, value1, context);
  }
  
  public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context)
  {
    // Selectors 3, 4 and 7 need a non-null Symbol first argument, while the second argument is
    // never checked, so any value including null passes; selectors 8, 10 and 16 check neither
    // argument.
    switch (proc.selector)
    {
    case 3: 
      if (!(value1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    case 4: 
      if (!(value1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    case 7: 
      if (!(value1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    case 8: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    case 10: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    case 16: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    }
    return super.match2(proc, value1, value2, context);
  }
  
  public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context)
  {
    // Checks run left to right and return on the first mismatch. For example, selector 14 with a
    // Component and a non-String second argument yields -786430 even if later arguments are also
    // wrong. Context fields already written before the failing check stay set.
    switch (proc.selector)
    {
    case 9: 
      context.value1 = value1;
      context.value2 = value2;
      context.value3 = value3;
      context.value4 = value4;
      context.proc = proc;
      context.pc = 4;
      return 0;
    case 14: 
      if (!(value1 instanceof Component)) {
        return -786431;
      }
      context.value1 = value1;
      if (!(value2 instanceof String)) {
        return -786430;
      }
      context.value2 = value2;
      if (!(value3 instanceof String)) {
        return -786429;
      }
      context.value3 = value3;
      if (!(value4 instanceof Object[])) {
        return -786428;
      }
      context.value4 = value4;
      context.proc = proc;
      context.pc = 4;
      return 0;
    case 15: 
      if (!(value1 instanceof Component)) {
        return -786431;
      }
      context.value1 = value1;
      if (!(value2 instanceof String)) {
        return -786430;
      }
      context.value2 = value2;
      // The third argument of selector 15 is not type-checked; apply4 reads it as a flag instead
      // of casting it.
      context.value3 = value3;
      if (!(value4 instanceof Object[])) {
        return -786428;
      }
      context.value4 = value4;
      context.proc = proc;
      context.pc = 4;
      return 0;
    }
    return super.match4(proc, value1, value2, value3, value4, context);
  }
  
  public Object apply0(ModuleMethod method) throws Throwable
  {
    // Static targets return the class's property data without touching $main, while the other
    // selectors call methods on $main. Because $define returns nothing, case 18 answers
    // Values.empty so that every selector yields a result.
    switch (method.selector)
    {
    case 17: 
      return alibaba.alibaba$companionProperties();
    case 18: 
      $main.$define();
      return Values.empty;
    case 19: 
      return alibaba.alibaba$properties();
    case 20: 
      return $main.alibaba$Initialize();
    case 21: 
      return alibaba.VerticalArrangement1$companionProperties();
    case 22: 
      return alibaba.VerticalArrangement1$properties();
    case 23: 
      return alibaba.WebViewer1$companionProperties();
    case 24: 
      return alibaba.WebViewer1$properties();
    case 25: 
      return alibaba.AdMob_Banner1$companionProperties();
    case 26: 
      return alibaba.AdMob_Banner1$properties();
    case 27: 
      return $main.AdMob_Banner1$AdLoaded();
    case 28: 
      return alibaba.Clock1$companionProperties();
    case 29: 
      return alibaba.Clock1$properties();
    case 30: 
      return $main.Clock1$Timer();
    case 31: 
      return alibaba.AdMob_RewardedVideo1$companionProperties();
    case 32: 
      return alibaba.AdMob_RewardedVideo1$properties();
    case 33: 
      return $main.AdMob_RewardedVideo1$AdLoaded();
    }
    return super.apply0(method);
  }
  
  public Object apply1(ModuleMethod method, Object arg1)
  {
    // Catching every Throwable and passing it to rethrow$ lets checked exceptions from the called
    // methods leave unchanged, even though apply1 declares none.
    try
    {
      switch (method.selector)
      {
      case 1: 
        return $main.getSimpleName(arg1);
      case 2: 
        $main.androidLogForm(arg1);
        return Values.empty;
      case 4: 
      {
        Symbol symbol;
        try
        {
          // The cast repeats the match1 check; if it fails, the ClassCastException is turned into
          // a WrongType naming the procedure and argument position 1.
          symbol = (Symbol)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
        }
        return $main.lookupInFormEnvironment(symbol);
      }
      case 6: 
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
        }
        return $main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
      }
      // Methods with no result answer Values.empty, the empty multiple-value result, for selectors
      // 11, 12 and 13 alike.
      case 11: 
        $main.addToFormDoAfterCreation(arg1);
        return Values.empty;
      case 12: 
        $main.sendError(arg1);
        return Values.empty;
      case 13: 
        $main.processException(arg1);
        return Values.empty;
      }
      return super.apply1(method, arg1);
    }
    catch (Throwable undeclared$)
    {
      throw rethrow$(undeclared$);
    }
  }
  
  public Object apply2(ModuleMethod method, Object arg1, Object arg2)
  {
    // Uses the same Throwable passthrough as apply1, and the same Symbol cast-then-WrongType
    // handling for selectors 3, 4 and 7.
    try
    {
      switch (method.selector)
      {
      case 3: 
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "add-to-form-environment", 1, arg1);
        }
        $main.addToFormEnvironment(symbol, arg2);
        return Values.empty;
      }
      case 4: 
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
        }
        return $main.lookupInFormEnvironment(symbol, arg2);
      }
      case 7: 
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
        }
        $main.addToGlobalVarEnvironment(symbol, arg2);
        return Values.empty;
      }
      case 8: 
        $main.addToEvents(arg1, arg2);
        return Values.empty;
      case 10: 
        $main.addToGlobalVars(arg1, arg2);
        return Values.empty;
      // Whatever lookupHandler returns, null included, goes back to the caller unchanged.
      case 16: 
        return $main.lookupHandler(arg1, arg2);
      }
      return super.apply2(method, arg1, arg2);
    }
    catch (Throwable undeclared$)
    {
      throw rethrow$(undeclared$);
    }
  }
  
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4)
  {
    try
    {
      switch (method.selector)
      {
      // All four arguments of selector 9 pass through uncast, in line with match4, which checks
      // none of them.
      case 9: 
        $main.addToComponents(arg1, arg2, arg3, arg4);
        return Values.empty;
      case 14: 
      {
        Component component;
        try
        {
          component = (Component)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 1, arg1);
        }
        String componentName;
        try
        {
          componentName = (String)arg2;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 2, arg2);
        }
        String eventName;
        try
        {
          eventName = (String)arg3;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 3, arg3);
        }
        Object[] args;
        try
        {
          args = (Object[])arg4;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 4, arg4);
        }
        // The boolean from dispatchEvent is boxed into the shared Boolean.TRUE or Boolean.FALSE
        // constant so the caller gets an object.
        return $main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
      }
      case 15: 
      {
        Component component;
        try
        {
          component = (Component)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
        }
        String eventName;
        try
        {
          eventName = (String)arg2;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
        }
        // The comparison is by identity, so only the Boolean.FALSE instance counts as false, while
        // null, any other object or a separately created false Boolean all count as true. For
        // example, arg3 = null sets notAlreadyHandled to true.
        boolean notAlreadyHandled = arg3 != Boolean.FALSE;
        Object[] args;
        try
        {
          args = (Object[])arg4;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
        }
        $main.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
        return Values.empty;
      }
      }
      return super.apply4(method, arg1, arg2, arg3, arg4);
    }
    catch (Throwable undeclared$)
    {
      throw rethrow$(undeclared$);
    }
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
  {
    // The cast to T is unchecked and erased, so the original throwable is thrown as is with no
    // wrapping. The RuntimeException return type exists only so callers can write throw
    // rethrow$(...) and end their branch; the method itself never returns.
    throw (T) thrown;
  }
}
