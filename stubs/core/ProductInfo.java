// Stand-in for Play Billing (library not served): never connects, so nothing is ever bought.
package core;

import org.json.JSONObject;

public class ProductInfo {
    public String productId;
    public String productType;
    public String skuDetailsToken = "";
    public String serializedDocId = "";
    public JSONObject json = new JSONObject();
    private OfferDetails offerDetails;

    public OfferDetails getOfferDetails() {
        return offerDetails;
    }

    public static class OfferDetails {
        public String offerToken;
    }
}
