/*
 * Takes the product details and offer token from a ParamsBuilder when built, casting each to the
 * type it stores.
 */
package app.core;

import core.ProductInfo;
import params.ParamsBuilder;

public final class ConfigEntry {
    public final ProductInfo config;
    public final String key;

    public ConfigEntry(ParamsBuilder builder) {
        this.config = (ProductInfo)builder.productDetails;
        this.key = (String)builder.offerToken;
    }
}
