// Stand-in for a Play services base internal class (library not served); compile-only.
package com.google.android.gms.common;

public class ConnectionResult {
}
