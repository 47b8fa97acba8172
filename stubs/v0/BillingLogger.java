// Stand-in for Play Billing (library not served): never connects, so nothing is ever bought.
package v0;

public class BillingLogger {
    public void log(Object event) {
    }
}
