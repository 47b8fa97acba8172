// Stand-in for Play Billing (library not served): never connects, so nothing is ever bought.
package core;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class SkuQueryCallable implements Callable<Bundle> {
    public SkuQueryCallable(BillingService service, String productId, String productType, int apiVersion) {
    }

    @Override
    public Bundle call() {
        return null;
    }
}
