// Stand-in for Play Billing (library not served): never connects, so nothing is ever bought.
package params;

public class ParamsOwner {
}
