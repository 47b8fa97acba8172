// Stand-in for Play Billing (library not served): never connects, so nothing is ever bought.
package params;

public class ParamsBuilder {
    public Object productDetails;
    public Object offerToken;

    public ParamsBuilder(ParamsOwner owner) {
    }

    public void logEvent(Object event) {
    }
}
