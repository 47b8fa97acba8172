// Stand-in for Play Billing (library not served): never connects, so nothing is ever bought.
package com.google.android.gms.internal.measurement;

/** Builder of one product to query: d is the product id, e the product type. */
public class o4_2 {
    public String d;
    public String e;

    public o4_2(Object unused) {
    }
}
