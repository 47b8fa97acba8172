// Stand-in for Play Billing (library not served): never connects, so nothing is ever bought.
package app.core;

import java.util.concurrent.Callable;

public class ProductQueryTask implements Callable {
    public ProductQueryTask(BillingConnection client, ProductDetailsQuery query, androidx.constraintlayout.core.state.a_2 listener, int kind) {
    }

    @Override
    public Object call() {
        return null;
    }
}
