// Stand-in for Play Billing (library not served): never connects, so nothing is ever bought.
package app.core;

import android.content.Context;

import java.util.function.Consumer;

public class BillingConnection extends core.BillingService {
    public BillingConnection(Context context, Consumer<BillingResult> purchaseListener) {
        super(context, purchaseListener);
    }
}
