package base;

import android.net.Uri;
import android.view.InputEvent;

import app.support.ViewActions;

import async.Resumable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

import futures.Listener;
import futures.PendingFuture;
import futures.Waiter;

import core.Model;

import anim.AnimationCallback;

import tasks.NullChecks;
import tasks.Task;
import tasks.TaskHandle;

public abstract class BaseAnimationHandler implements AnimationCallback {

  /**
   * The type needs a no-argument constructor, and the result must be a Model or the cast throws
   * ClassCastException.
   */
  public static Model createInstance(Class type) {
    try {
      Object result = type.getDeclaredConstructor().newInstance();
      NullChecks.check(result);
      return (Model) result;
    } catch (NoSuchMethodException e) {
      // Failure to find or call the constructor is wrapped together with the type name.
      throw new RuntimeException("Cannot create an instance of " + type, e);
    } catch (InstantiationException e) {
      throw new RuntimeException("Cannot create an instance of " + type, e);
    } catch (IllegalAccessException e) {
      throw new RuntimeException("Cannot create an instance of " + type, e);
    } catch (InvocationTargetException e) {
      // The InvocationTargetException itself is rethrown unchecked. Writing throw tells the
      // compiler this branch ends.
      throw sneakyThrow(e);
    }
  }

  /**
   * Returns null for a null handler. type must be an interface visible from this class's loader,
   * as Proxy requires.
   */
  public static Object newProxy(Class type, InvocationHandler handler) {
    if (handler == null) return null;
    Class[] interfaces = new Class[] {type};
    ClassLoader loader = BaseAnimationHandler.class.getClassLoader();
    return type.cast(Proxy.newProxyInstance(loader, interfaces, handler));
  }

  @Override
  public void onAnimationStart() {}

  @Override
  public void onAnimationCancel() {}

  public abstract TaskHandle wrap(Task task);

  public abstract boolean onNodeUpdate(PendingFuture p, Waiter s, Waiter e);

  public abstract boolean onPairUpdate(PendingFuture p, Listener s, Listener e);

  public abstract boolean onValueUpdate(PendingFuture p, Object oldValue, Object newValue);

  public abstract void onSwap(Waiter s, Waiter e);

  public abstract void onThreadBind(Waiter s, Thread mainThread);

  public abstract void onError(Throwable t);

  public abstract void onEvent(ViewActions event);

  public abstract Object resolve(Resumable continuation);

  public abstract Object onUri(Uri inputUri, Resumable continuation);

  public abstract Object onInput(Uri inputUri, InputEvent event, Resumable continuation);

  // Rethrows a checked exception unchanged, without wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased, so nothing is checked and the original throwable propagates as is.
    throw (T) thrown;
  }
}
