// Stand-in for a Play services base internal class (library not served); compile-only.
package com.google.android.gms.common.internal;

public class h_2 extends f_2 implements app.client.ApiClient {
}
