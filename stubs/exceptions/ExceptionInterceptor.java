// Stand-in for kotlinx-coroutines internals merged into the app (compile-only).
package exceptions;

import java.lang.reflect.InvocationTargetException;

public interface ExceptionInterceptor {
    void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException;
}
