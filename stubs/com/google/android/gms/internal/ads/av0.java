// Stand-in for an AdMob SDK internal class (library not served); compile-only, only unreached merged code names it.
package com.google.android.gms.internal.ads;

public class av0 {
    public Object a;
    public boolean b;
    public Object c;
}
