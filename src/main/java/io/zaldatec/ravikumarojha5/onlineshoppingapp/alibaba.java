/*
 * Builds the alibaba screen from queued parts and runs its event chain. $define, which the form's
 * onCreate calls, binds the screen, each component and each handler by name in formEnvironment and
 * registers four (component, event) pairs. It then constructs the components in queue order and
 * runs the form's property thunk, then each component's. After that, Initialize loads the banner,
 * whose AdLoaded enables Clock1; 30000 ms later its Timer disables the clock and loads the
 * rewarded video, whose AdLoaded shows it, so one video is shown per launch. Handlers and property
 * code reach components only by name through invoke, which needs $instance from $define, and a
 * failing handler is logged and toasted by run rather than thrown.
 */
package io.zaldatec.ravikumarojha5.onlineshoppingapp;

import android.util.Log;
import android.widget.Toast;

import com.google.appinventor.components.runtime.*;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;

import java.util.*;
import java.util.stream.Stream;

/** The alibaba screen; its thunks, handlers and procedures run through alibaba$frame. */
public class alibaba extends Form
{
  /** The screen that the static thunks set up. */
  static alibaba $instance;

  /**
   * Must stay above the initializer block, which reads it; Java runs field initializers and
   * instance blocks in textual order.
   */
  final alibaba$frame frame = new alibaba$frame();
  {
    // Links the frame back to this screen before any ModuleMethod field below is built on it.
    frame.$main = this;
  }

  /**
   * Each procedure pairs the frame with a selector number and a name; ModuleMethod.applyN puts the
   * name in its wrong-type and wrong-count messages, e.g. "wrong number of arguments (1) to
   * lookup-handler".
   */
  public final ModuleMethod get$Mnsimple$Mnname = new ModuleMethod(frame, 1, "get-simple-name");
  public final ModuleMethod android$Mnlog$Mnform = new ModuleMethod(frame, 2, "android-log-form");
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 3, "add-to-form-environment");
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 4, "lookup-in-form-environment");
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 6, "is-bound-in-form-environment");
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 7, "add-to-global-var-environment");
  public final ModuleMethod add$Mnto$Mnevents = new ModuleMethod(frame, 8, "add-to-events");
  public final ModuleMethod add$Mnto$Mncomponents = new ModuleMethod(frame, 9, "add-to-components");
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 10, "add-to-global-vars");
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 11, "add-to-form-do-after-creation");
  public final ModuleMethod send$Mnerror = new ModuleMethod(frame, 12, "send-error");
  public final ModuleMethod process$Mnexception = new ModuleMethod(frame, 13, "process-exception");
  public final ModuleMethod dispatchEvent = new ModuleMethod(frame, 14, "dispatchEvent");
  public final ModuleMethod dispatchGenericEvent = new ModuleMethod(frame, 15, "dispatchGenericEvent");
  public final ModuleMethod lookup$Mnhandler = new ModuleMethod(frame, 16, "lookup-handler");
  public final ModuleMethod $define = new ModuleMethod(frame, 18, "$define");

  /**
   * Keys come from Symbol.valueOf, which returns one Symbol per name, so a Symbol rebuilt from the
   * same string finds the same entry.
   */
  final Map<Symbol, Object> formEnvironment = new HashMap<>();
  final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
  /**
   * Queues filled during $define and read back by its loops: events hold {component, event},
   * components {container, class, name, property thunk}, globalVars {name, thunk}.
   */
  final List<Object[]> events = new ArrayList<>();
  final List<Object[]> components = new ArrayList<>();
  final List<Object[]> globalVars = new ArrayList<>();
  final List<Object> formDoAfterCreation = new ArrayList<>();

  /** Queues the screen's parts, then makes them. */
  public void $define() throws Throwable
  {
    // Set first, because every property thunk and handler reaches components through invoke, which
    // reads $instance; the next screen whose $define runs replaces it.
    $instance = this;
    // Binds the screen itself so that components queued with container "alibaba" find it in the
    // construction loop.
    addToFormEnvironment(Symbol.valueOf("alibaba"), this);
    // The form's property thunk: selector 17 when loadedByCompanion is true, else 19.
    addToFormDoAfterCreation(new ModuleMethod(frame, loadedByCompanion ? 17 : 19, "alibaba"));
    // A container must be queued before what it holds: VerticalArrangement1 comes before
    // WebViewer1 and AdMob_Banner1 because the construction loop looks each container up in order.
    component("alibaba", VerticalArrangement.class, "VerticalArrangement1", 21);
    component("VerticalArrangement1", WebViewer.class, "WebViewer1", 23);
    component("VerticalArrangement1", AdMob_Banner.class, "AdMob_Banner1", 25);
    component("alibaba", Clock.class, "Clock1", 28);
    component("alibaba", AdMob_RewardedVideo.class, "AdMob_RewardedVideo1", 31);
    // Each handler is bound now; its registration with the form waits for the loop below.
    event("alibaba", "Initialize", 20);
    event("AdMob_Banner1", "AdLoaded", 27);
    event("Clock1", "Timer", 30);
    event("AdMob_RewardedVideo1", "AdLoaded", 33);
    for (Object[] registration : events)
    {
      // Symbol.toString gives back the name, so the form receives plain strings such as "Clock1"
      // and "Timer".
      registerEventForDelegation(registration[0].toString(), registration[1].toString());
    }
    for (Object[] queued : components)
    {
      Object container = lookupInFormEnvironment((Symbol) queued[0]);
      // Uses the class's first public constructor and passes it the container. Each component
      // class here has one, taking a ComponentContainer, so Clock1 becomes new Clock(this). An
      // unbound container name would look up as Boolean.FALSE, and newInstance would reject that
      // argument.
      addToFormEnvironment((Symbol) queued[2], ((Class<?>) queued[1]).getConstructors()[0].newInstance(container));
    }
    for (Object[] global : globalVars)
    {
      addToGlobalVarEnvironment((Symbol) global[0], ((ModuleMethod) global[1]).applyN());
    }
    // Runs only after every component exists, since property thunks look components up by name;
    // the form's thunk runs before any component's.
    for (Object thunk : formDoAfterCreation)
    {
      ((ModuleMethod) thunk).applyN();
    }
    for (Object[] queued : components)
    {
      ((ModuleMethod) queued[3]).applyN();
    }
  }

  /** Queues a component with its companion's twin or the app's, the next selector. */
  private void component(String container, Class<?> type, String name, int selector)
  {
    // E.g. ("WebViewer1", 23) queues selector 23 under the companion and 24 otherwise; the
    // selectors passed in skip the event selectors 20, 27, 30 and 33, so selector + 1 never lands
    // on a handler.
    addToComponents(Symbol.valueOf(container), type, Symbol.valueOf(name), new ModuleMethod(frame, loadedByCompanion ? selector : selector + 1, name));
  }

  private void event(String componentName, String eventName, int selector)
  {
    // The same "Component$Event" form that lookupHandler rebuilds, e.g. "Clock1$Timer" bound to
    // selector 30.
    String name = componentName + "$" + eventName;
    addToFormEnvironment(Symbol.valueOf(name), new ModuleMethod(frame, selector, name));
    addToEvents(Symbol.valueOf(componentName), Symbol.valueOf(eventName));
  }

  /** Calls a member of the named component, as a block does. */
  static Object invoke(String componentName, String member, Object... args)
  {
    // An unbound name gives Boolean.FALSE here, which has no such member.
    Object component = $instance.lookupInFormEnvironment(Symbol.valueOf(componentName));
    try
    {
      // Takes the first public method with that name and argument count. Method.invoke unboxes
      // arguments such as Integer -2 into int parameters and returns null for void members, so the
      // property thunks below return null with these components.
      return Arrays.stream(component.getClass().getMethods())
        .filter(method -> method.getName().equals(member) && method.getParameterCount() == args.length)
        .findFirst().orElseThrow().invoke(component, args);
    }
    catch (ReflectiveOperationException e)
    {
      // InvocationTargetException carries the member's own exception as its cause, and that cause
      // is what gets wrapped; a missing member ends instead in NoSuchElementException from
      // orElseThrow, which is not caught here.
      throw new IllegalStateException(e.getCause());
    }
  }

  /**
   * The companion path and the app path set the same properties; only the selector that reaches
   * them differs.
   */
  static Object alibaba$companionProperties()
  {
    return alibaba$properties();
  }

  static Object alibaba$properties()
  {
    return invoke("alibaba", "Title", "alibaba");
  }

  static Object VerticalArrangement1$companionProperties()
  {
    return VerticalArrangement1$properties();
  }

  static Object VerticalArrangement1$properties()
  {
    // VerticalArrangement maps -2 to MATCH_PARENT, so the arrangement fills its parent both ways.
    invoke("VerticalArrangement1", "Width", -2);
    return invoke("VerticalArrangement1", "Height", -2);
  }

  static Object WebViewer1$companionProperties()
  {
    return WebViewer1$properties();
  }

  static Object WebViewer1$properties()
  {
    return invoke("WebViewer1", "HomeUrl", "https://www.alibaba.com");
  }

  static Object AdMob_Banner1$companionProperties()
  {
    return AdMob_Banner1$properties();
  }

  static Object AdMob_Banner1$properties()
  {
    return invoke("AdMob_Banner1", "AdUnitID", "ca-app-pub-3940256099942544/6300978111");
  }

  static Object Clock1$companionProperties()
  {
    return Clock1$properties();
  }

  static Object Clock1$properties()
  {
    // Kept off until the banner's AdLoaded turns it on; the interval is in ms.
    invoke("Clock1", "TimerEnabled", false);
    return invoke("Clock1", "TimerInterval", 30000);
  }

  static Object AdMob_RewardedVideo1$companionProperties()
  {
    return AdMob_RewardedVideo1$properties();
  }

  static Object AdMob_RewardedVideo1$properties()
  {
    return invoke("AdMob_RewardedVideo1", "AdUnitID", "ca-app-pub-3940256099942544/5224354917");
  }

  public Object alibaba$Initialize()
  {
    // Start of the chain: LoadAd raises AdLoaded, handled by AdMob_Banner1$AdLoaded.
    return invoke("AdMob_Banner1", "LoadAd");
  }

  public Object AdMob_Banner1$AdLoaded()
  {
    // Starts the 30000 ms countdown to Clock1$Timer.
    return invoke("Clock1", "TimerEnabled", true);
  }

  public Object Clock1$Timer()
  {
    // Clock.run re-posts itself before raising Timer, so disabling here cancels that next tick and
    // Timer fires once.
    invoke("Clock1", "TimerEnabled", false);
    return invoke("AdMob_RewardedVideo1", "LoadAd");
  }

  public Object AdMob_RewardedVideo1$AdLoaded()
  {
    return invoke("AdMob_RewardedVideo1", "ShowAd");
  }

  public String getSimpleName(Object object)
  {
    // The runtime class's simple name, e.g. "Clock" for Clock1 and "AdMob_RewardedVideo" for the
    // rewarded video; it names generic handlers in dispatchGenericEvent.
    return object.getClass().getSimpleName();
  }

  public void androidLogForm(Object message)
  {
    // Logged at info level under the tag "alibaba"; a Throwable logs as its toString.
    Log.i("alibaba", String.valueOf(message));
  }

  public void addToFormEnvironment(Symbol name, Object value)
  {
    // Rebinding a name replaces its value, so a handler can be swapped while the screen runs.
    formEnvironment.put(name, value);
  }

  /** The value bound under the name, or false. */
  public Object lookupInFormEnvironment(Symbol name)
  {
    // Because false is also the default, a name bound to Boolean.FALSE looks unbound here;
    // isBoundInFormEnvironment tells the two apart.
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue)
  {
    return formEnvironment.getOrDefault(name, defaultValue);
  }

  public boolean isBoundInFormEnvironment(Symbol name)
  {
    return formEnvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object value)
  {
    globalVarEnvironment.put(name, value);
  }

  public void addToEvents(Object componentName, Object eventName)
  {
    events.add(new Object[] {componentName, eventName});
  }

  public void addToComponents(Object containerName, Object type, Object componentName, Object thunk)
  {
    components.add(new Object[] {containerName, type, componentName, thunk});
  }

  public void addToGlobalVars(Object name, Object thunk)
  {
    globalVars.add(new Object[] {name, thunk});
  }

  public void addToFormDoAfterCreation(Object thunk)
  {
    formDoAfterCreation.add(thunk);
  }

  public void sendError(Object message)
  {
    // Toast.makeText needs a Looper thread, which the screen's main thread has.
    Toast.makeText(this, String.valueOf(message), Toast.LENGTH_LONG).show();
  }

  public void processException(Object exception)
  {
    // The argument must be a Throwable: it is logged whole, and then only its message is shown.
    androidLogForm(exception);
    sendError(((Throwable) exception).getMessage());
  }

  /** True when the registered name is bound to this very component and its handler ran. */
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args)
  {
    // E.g. the banner raising AdLoaded: the form tries both AdLoaded registrations, but only
    // "AdMob_Banner1" is bound to that very object, so AdMob_RewardedVideo1$AdLoaded does not run.
    // && stops early, so run is reached only when both checks pass.
    Object handler = lookupHandler(componentName, eventName);
    return lookupInFormEnvironment(Symbol.valueOf(componentName)) == component && handler instanceof ModuleMethod && run(handler, args);
  }

  /** Runs the handler bound under any$Type$Event, if any. */
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args)
  {
    // E.g. a Clock raising Timer looks up "any$Clock$Timer"; $define binds no such names, so by
    // default nothing runs.
    Object handler = lookupInFormEnvironment(Symbol.valueOf("any$" + getSimpleName(component) + "$" + eventName));
    if (handler instanceof ModuleMethod)
    {
      // The component and notAlreadyHandled go ahead of the event's own arguments, so a Timer,
      // which has none, passes two; the handler's result is dropped.
      run(handler, Stream.concat(Stream.of(component, notAlreadyHandled), Stream.of(args)).toArray());
    }
  }

  /** Applies the handler; a throw goes to process-exception. */
  private boolean run(Object handler, Object[] args)
  {
    // Catches every Throwable, including wrong-type and wrong-count errors from applyN, so a
    // handler's failure never reaches Form.raiseEvent.
    try
    {
      ((ModuleMethod) handler).applyN(args);
      return true;
    }
    catch (Throwable e)
    {
      processException(e);
      // False makes raiseEvent treat the event as not handled, so generic handlers get
      // notAlreadyHandled true.
      return false;
    }
  }

  public Object lookupHandler(Object componentName, Object eventName)
  {
    // An unbound pair gives Boolean.FALSE, which dispatchEvent's instanceof check rejects.
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }
}
