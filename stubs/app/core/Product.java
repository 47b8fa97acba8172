// Stand-in for Play Billing (library not served): never connects, so nothing is ever bought.
package app.core;

import com.google.android.gms.internal.measurement.o4_2;

public class Product {
    public final String productId;
    public final String productType;

    public Product(o4_2 builder) {
        this.productId = builder.d;
        this.productType = builder.e;
    }
}
