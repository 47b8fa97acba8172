// Stand-in for a Material date-picker class (library not served); compile-only.
package com.google.android.material.datepicker;

public class o_2 {
}
