// Stand-in for Play Billing (library not served): never connects, so nothing is ever bought.
package q4;

import com.google.android.gms.internal.play_billing.t2_2;

public class ProductQueryBuilder {
    public t2_2 productList;
}
