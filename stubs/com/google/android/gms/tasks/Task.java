// Stand-in for the Play services Task type (library not served); compile-only.
package com.google.android.gms.tasks;

public class Task {
}
