// Stand-in for Play Billing (library not served): never connects, so nothing is ever bought.
package core;

import app.core.BillingResult;

/**
 * Fixed billing results; most named error fields share the disconnected or unsupported result
 * instead of holding their own.
 */
public class BillingErrors {
    public static final BillingResult SERVICE_DISCONNECTED = new BillingResult(-1, "Service connection is disconnected.");
    public static final BillingResult FEATURE_NOT_SUPPORTED = new BillingResult(-2, "Feature not supported.");
    public static final BillingResult BILLING_UNAVAILABLE = new BillingResult(3, "Billing service unavailable on device.");
    public static final BillingResult errorGeneric = SERVICE_DISCONNECTED;
    public static final BillingResult errorSubsUnsupported = FEATURE_NOT_SUPPORTED;
    public static final BillingResult errorExtraParams = FEATURE_NOT_SUPPORTED;
    public static final BillingResult errorMultiItem = FEATURE_NOT_SUPPORTED;
    public static final BillingResult errorProductDetails = FEATURE_NOT_SUPPORTED;
    public static final BillingResult errorOfferTokenList = FEATURE_NOT_SUPPORTED;
    public static final BillingResult errorTimeout = new BillingResult(-3, "Timeout communicating with service.");
    public static final BillingResult ok = new BillingResult(0, "");
}
