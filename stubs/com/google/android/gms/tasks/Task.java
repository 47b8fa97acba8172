// Stand-in for the Play services Task API (library not served); compile-only.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

/**
 * Never completes; getResult gives null, unlike Play services, which throws.
 */
public class Task {
    public Task addOnFailureListener(Executor executor, OnFailureListener listener) {
        return this;
    }

    public boolean isSuccessful() {
        return false;
    }

    public Object getResult() {
        return null;
    }
}
