/*
 * Plain mutable record of a purchase's flags, sku, type, item list, details and a MultiModeHolder
 * reader, with no logic.
 */
package app.core;

import com.google.android.gms.internal.play_billing.t2_2;

import java.util.ArrayList;

public final class PurchaseRecord {
    public boolean acknowledged;
    public MultiModeHolder reader;
    public ArrayList items;
    public t2_2 details;
    public String sku;
    public String type;
    public boolean enabled;
}
