// Stand-in for Play Billing (library not served): never connects, so nothing is ever bought.
package o5;

public interface CompletionListener {
    void onBillingSetupFinished(app.core.BillingResult result);
}
