// Stand-in for the Play services Task API (library not served); compile-only.
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * The callable never runs, and forResult's task holds no result, unlike Play services.
 */
public class Tasks {
    public static Task call(Executor executor, Callable callable) {
        return new Task();
    }

    public static Task forResult(Object result) {
        return new Task();
    }
}
