package crash;

import android.os.Build;

import com.google.android.gms.internal.measurement.c5_2;

import exceptions.ExceptionInterceptor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import base.AbstractCrashHandler;
import kotlin.coroutines.CoroutineContext;

public final class PreHandlerCrashHandler extends AbstractCrashHandler
    implements ExceptionInterceptor {
  /** 缓存目标方法, 避免重复获取 */
  private volatile Object _preHandler = this;

  public PreHandlerCrashHandler() {
    super(c5_2.e);
  }

  /** 仅在 API 26 和 27 上, 把异常交给 Thread 的 uncaughtExceptionPreHandler 处理 */
  @Override
  public void handleException(CoroutineContext thread, Throwable ex)
      throws IllegalAccessException, InvocationTargetException {
    if (26 <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < 28) {
      Object o = this._preHandler;
      Method method;
      // A value of this means no lookup has happened yet. After the first call the field holds the
      // Method or null, so a failed lookup is never retried.
      if (o != this) {
        method = (Method) o;
      } else {
        try {
          method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
          // Only a public static method is kept, because it is invoked with a null receiver.
          if (Modifier.isPublic(method.getModifiers()) && Modifier.isStatic(method.getModifiers())) ;
          else method = null;
        } catch (Throwable ignored) {
          method = null;
        }
        this._preHandler = method;
      }

      if (method != null) o = method.invoke(null);
      else o = null;

      Thread.UncaughtExceptionHandler handler;
      // A null or non-handler return value means nothing is forwarded.
      if (o instanceof Thread.UncaughtExceptionHandler)
        handler = (Thread.UncaughtExceptionHandler) o;
      else handler = null;

      if (handler != null) {
        handler.uncaughtException(Thread.currentThread(), ex);
      }
    }
  }
}
