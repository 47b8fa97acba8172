// Stand-in for Play Billing (library not served): never connects, so nothing is ever bought.
package core;

import android.os.Bundle;

import java.util.concurrent.Callable;

import app.core.PurchaseRecord;

public class BuyIntentCallable implements Callable<Bundle> {
    public BuyIntentCallable(BillingService service, int apiVersion, String productId, String productType, PurchaseRecord record, Bundle extras) {
    }

    @Override
    public Bundle call() {
        return null;
    }
}
