// Stand-in for the Play services Task API (library not served); compile-only.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception error);
}
