// Stand-in for Play Billing (library not served): never connects, so nothing is ever bought.
package app.core;

public class ProductDetailsQuery {
    public final q4.ProductQueryBuilder builder;

    public ProductDetailsQuery(q4.ProductQueryBuilder builder) {
        this.builder = builder;
    }
}
