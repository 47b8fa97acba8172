// Stand-in for Play Billing (library not served): never connects, so nothing is ever bought.
package details;

import java.util.Arrays;

public class DetailsList extends com.google.android.gms.internal.play_billing.t2_2 {
    public DetailsList(Object[] items) {
        super(Arrays.asList(items));
    }
}
