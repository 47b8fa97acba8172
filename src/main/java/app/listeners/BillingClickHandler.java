/*
 * Handles two kinds of button clicks, chosen by an integer mode. Mode 0 turns one product into
 * purchase parameters and validates them. It then checks that the billing service is ready and
 * supports each needed feature, builds a request bundle, and runs a buy-intent or SKU query task
 * on the service with a 5000 ms limit. With the returned pending intent it starts a proxy billing
 * activity. Each failure along the way is reported through the service's event reporter and
 * notifyResult, and the click then ends. Any other mode dismisses a dialog and lets the splash
 * screen continue.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.gms.internal.play_billing.r_2;
import com.google.android.gms.internal.play_billing.t2_2;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import core.BillingErrors;
import app.core.BillingResult;
import core.BillingService;
import core.BuyIntentCallable;
import app.core.ConfigEntry;
import app.core.MultiModeHolder;
import core.ProductInfo;
import app.core.PurchaseRecord;
import core.SkuQueryCallable;
import details.DetailsDefault;
import details.DetailsHelper;
import details.DetailsList;
import params.ParamsBuilder;
import params.ParamsOwner;
import photo.editor.anonymousmask.activities.BuyActivity;
import photo.editor.anonymousmask.activities.SplashActivity2;
import utils.BitmapUtils;

/**
 * The meaning of first and second depends on mode. For mode 0 they are a k_2 object whose e field
 * holds the BuyActivity, and the ProductInfo to buy. For any other mode they are the
 * SplashActivity2 and the Dialog to close.
 */
public final class BillingClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 launches a purchase, and every other value runs the
     * dialog-close branch.
     */
    public final int mode;
    public final Object first;
    public final Object second;

    public BillingClickHandler(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                {
                    // Builds the purchase parameters for the product and launches the billing flow.
                    android.support.v4.media.k_2 launcher = (android.support.v4.media.k_2) this.first;
                    // second must be a ProductInfo in this mode; any other type fails the cast
                    // with ClassCastException.
                    ProductInfo productInfo = (ProductInfo) this.second;
                    launcher.getClass();
                    // The builder starts empty; product and offer token are filled in from the
                    // clicked product, and both must be non-null before a ConfigEntry is built
                    // from it.
                    ParamsBuilder paramsBuilder = new ParamsBuilder((ParamsOwner) null);
                    paramsBuilder.productDetails = productInfo;
                    // The offer token is copied only when offer details exist; a product without
                    // them leaves offerToken null and fails the check below with
                    // NullPointerException.
                    if (productInfo.getOfferDetails() != null) {
                        productInfo.getOfferDetails().getClass();
                        paramsBuilder.offerToken = productInfo.getOfferDetails().offerToken;
                    }
                    if (((ProductInfo) paramsBuilder.productDetails) == null) {
                        throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                    }
                    if (((String) paramsBuilder.offerToken) == null) {
                        throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
                    }
                    ConfigEntry configEntry = new ConfigEntry(paramsBuilder);
                    DetailsDefault detailsDefault = DetailsHelper.defaultValue;
                    Object[] entries = {configEntry};
                    // The single ConfigEntry is validated and wrapped into a details list, then
                    // copied into a mutable ArrayList for the checks that follow; an empty list
                    // aborts with IllegalArgumentException.
                    BitmapUtils.validate(1, entries);
                    DetailsList queryDetails = DetailsHelper.queryDetails(1, entries);
                    ArrayList paramsList = new ArrayList(queryDetails);
                    boolean hasParams = !paramsList.isEmpty();
                    if (!hasParams) {
                        throw new IllegalArgumentException("Details of the products must be provided.");
                    }
                    // The first entry is the reference for both the product type and the package
                    // name checks.
                    ConfigEntry firstEntry = (ConfigEntry) paramsList.get(0);
                    // Every entry after the first must share the first entry's product type unless
                    // it is play_pass_subs. For example, types subs then inapp throw at index 1,
                    // while subs then play_pass_subs pass.
                    for (int index = 0; index < paramsList.size(); index++) {
                        ConfigEntry entry = (ConfigEntry) paramsList.get(index);
                        if (entry == null) {
                            throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                        }
                        if (index != 0) {
                            ProductInfo entryInfo = entry.config;
                            if (!entryInfo.productType.equals(firstEntry.config.productType) && !entryInfo.productType.equals("play_pass_subs")) {
                                throw new IllegalArgumentException("All products should have same ProductType.");
                            }
                        }
                    }
                    // Package names must match the first entry's, but the check is skipped
                    // whenever the first entry or the compared entry is play_pass_subs. The first
                    // entry is compared with itself, so a single entry passes.
                    String packageName = firstEntry.config.json.optString("packageName");
                    Iterator entryIterator = paramsList.iterator();
                    while (entryIterator.hasNext()) {
                        ConfigEntry entry = (ConfigEntry) entryIterator.next();
                        if (!firstEntry.config.productType.equals("play_pass_subs") && !entry.config.productType.equals("play_pass_subs")
                                && !packageName.equals(entry.config.json.optString("packageName"))) {
                            throw new IllegalArgumentException("All products must have the same package name.");
                        }
                    }
                    PurchaseRecord purchaseRecord = new PurchaseRecord();
                    // enabled is true only when the first entry has a non-empty packageName.
                    // Because enabled feeds the extra params flag below, such a product requires
                    // the service to support extra params.
                    purchaseRecord.enabled = hasParams && !((ConfigEntry) paramsList.get(0)).config.json.optString("packageName").isEmpty();
                    purchaseRecord.sku = null;
                    purchaseRecord.type = null;
                    boolean hasOldPurchase = !(TextUtils.isEmpty((CharSequence) null) && TextUtils.isEmpty((CharSequence) null));
                    boolean hasExternalTransaction = !TextUtils.isEmpty((CharSequence) null);
                    if (hasOldPurchase && hasExternalTransaction) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }
                    // The holder starts with data and delegate null; they are read later as
                    // oldSkuPurchaseToken and originalExternalTransactionId and are put in the
                    // bundle only when non-empty.
                    MultiModeHolder multiModeHolder = new MultiModeHolder((int[]) null);
                    multiModeHolder.data = null;
                    multiModeHolder.limit = 0;
                    multiModeHolder.state = 0;
                    multiModeHolder.delegate = null;
                    purchaseRecord.reader = multiModeHolder;
                    // items starts as an empty list and details holds the validated entries. The
                    // launch code below reads items for the multi-item path and details for the
                    // product-details path.
                    purchaseRecord.items = new ArrayList();
                    purchaseRecord.acknowledged = false;
                    purchaseRecord.details = t2_2.o(paramsList);
                    // The launcher's e field must hold a BuyActivity. Its billingService performs
                    // every check and task below, and the activity itself supplies the intent for
                    // proxy details and starts the purchase screen.
                    BuyActivity buyActivity = (BuyActivity) launcher.e;
                    BillingService billingService = buyActivity.billingService;
                    // When the service is not ready the flow stops with the generic error, sent to
                    // the event reporter and to notifyResult; no task is submitted.
                    if (!billingService.isReady()) {
                        ParamsBuilder eventReporter = billingService.eventReporter;
                        BillingResult result = BillingErrors.errorGeneric;
                        eventReporter.logEvent(com.bumptech.glide.e_2.M(2, 2, result));
                        billingService.notifyResult(result);
                    } else {
                        ArrayList purchaseItems = new ArrayList();
                        purchaseItems.addAll(purchaseRecord.items);
                        t2_2 detailsList = purchaseRecord.details;
                        Iterator itemIterator = purchaseItems.iterator();
                        android.support.v4.media.e_2.y(itemIterator.hasNext() ? itemIterator.next() : null);
                        Iterator detailsIterator = detailsList.iterator();
                        // Only the first details entry supplies the product id and type that the
                        // task receives; later entries reach the request only through the bundle
                        // lists.
                        ConfigEntry selectedEntry = (ConfigEntry) (detailsIterator.hasNext() ? detailsIterator.next() : null);
                        ProductInfo selectedInfo = selectedEntry.config;
                        String productId = selectedInfo.productId;
                        String productType = selectedInfo.productType;
                        // The capability checks run in this order, and the first unmet one ends
                        // the flow: subscriptions for a subs product, extra params when any
                        // optional purchase field is set, multi-item purchases when more than one
                        // item is listed, and ProductDetails support when details are present.
                        // Each reports its own error through the event reporter and notifyResult.
                        if (productType.equals("subs") && !billingService.subscriptionsSupported) {
                            r_2.e("BillingClient", "Current client doesn't support subscriptions.");
                            ParamsBuilder eventReporter = billingService.eventReporter;
                            BillingResult result = BillingErrors.errorSubsUnsupported;
                            eventReporter.logEvent(com.bumptech.glide.e_2.M(9, 2, result));
                            billingService.notifyResult(result);
                        } else {
                            // The flag is 1 when any optional field is set. For example, a
                            // non-empty package name makes enabled true, so even a plain
                            // one-product purchase can need extra params support.
                            int extraParams = purchaseRecord.sku != null || purchaseRecord.type != null || purchaseRecord.reader.delegate != null || purchaseRecord.reader.getFirstCount() != 0 || purchaseRecord.reader.getSecondCount() != 0 || purchaseRecord.enabled || purchaseRecord.acknowledged ? 1 : 0;
                            if (extraParams != 0 && !billingService.extraParamsSupported) {
                                r_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                                ParamsBuilder eventReporter = billingService.eventReporter;
                                BillingResult result = BillingErrors.errorExtraParams;
                                eventReporter.logEvent(com.bumptech.glide.e_2.M(18, 2, result));
                                billingService.notifyResult(result);
                            } else if (purchaseItems.size() > 1 && !billingService.multiItemSupported) {
                                r_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                                ParamsBuilder eventReporter = billingService.eventReporter;
                                BillingResult result = BillingErrors.errorMultiItem;
                                eventReporter.logEvent(com.bumptech.glide.e_2.M(19, 2, result));
                                billingService.notifyResult(result);
                            } else if (!detailsList.isEmpty() && !billingService.productDetailsSupported) {
                                r_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                ParamsBuilder eventReporter = billingService.eventReporter;
                                BillingResult result = BillingErrors.errorProductDetails;
                                eventReporter.logEvent(com.bumptech.glide.e_2.M(20, 2, result));
                                billingService.notifyResult(result);
                            } else {
                                boolean extraParamsSupported = billingService.extraParamsSupported;
                                Handler handler = billingService.handler;
                                Activity activity;
                                Future future;
                                // With extra params support the request goes through
                                // BuyIntentCallable with a full bundle. Without it, a
                                // SkuQueryCallable gets only the product id and type, under the
                                // same 5000 ms limit.
                                if (extraParamsSupported) {
                                    boolean pendingPurchases = billingService.pendingPurchasesSupported;
                                    boolean alternativeBilling = billingService.alternativeBillingSupported;
                                    Bundle bundle = new Bundle();
                                    // The bundle always carries the library version. Every other
                                    // key is added only when its value is non-empty or its feature
                                    // flag is set, so absent options are left out rather than sent
                                    // empty.
                                    bundle.putString("playBillingLibraryVersion", billingService.playBillingVersion);
                                    // If both counts are nonzero the second one wins, since the
                                    // first is consulted only when the second is 0.
                                    if (purchaseRecord.reader.getSecondCount() != 0) {
                                        bundle.putInt("prorationMode", purchaseRecord.reader.getSecondCount());
                                    } else if (purchaseRecord.reader.getFirstCount() != 0) {
                                        bundle.putInt("prorationMode", purchaseRecord.reader.getFirstCount());
                                    }
                                    if (!TextUtils.isEmpty(purchaseRecord.sku)) {
                                        bundle.putString("accountId", purchaseRecord.sku);
                                    }
                                    if (!TextUtils.isEmpty(purchaseRecord.type)) {
                                        bundle.putString("obfuscatedProfileId", purchaseRecord.type);
                                    }
                                    if (purchaseRecord.acknowledged) {
                                        bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                    }
                                    if (!TextUtils.isEmpty((CharSequence) null)) {
                                        bundle.putStringArrayList("skusToReplace", new ArrayList(Arrays.asList(new String[]{null})));
                                    }
                                    if (!TextUtils.isEmpty((String) purchaseRecord.reader.data)) {
                                        bundle.putString("oldSkuPurchaseToken", (String) purchaseRecord.reader.data);
                                    }
                                    if (!TextUtils.isEmpty((CharSequence) null)) {
                                        bundle.putString("oldSkuPurchaseId", (String) null);
                                    }
                                    if (!TextUtils.isEmpty((String) purchaseRecord.reader.delegate)) {
                                        bundle.putString("originalExternalTransactionId", (String) purchaseRecord.reader.delegate);
                                    }
                                    if (!TextUtils.isEmpty((CharSequence) null)) {
                                        bundle.putString("paymentsPurchaseParams", (String) null);
                                    }
                                    if (pendingPurchases) {
                                        bundle.putBoolean("enablePendingPurchases", true);
                                    }
                                    if (alternativeBilling) {
                                        bundle.putBoolean("enableAlternativeBilling", true);
                                    }
                                    // A non-empty item list takes the item path; otherwise the
                                    // request is described by the details entries in the branch
                                    // below.
                                    if (!purchaseItems.isEmpty()) {
                                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                        new ArrayList<>();
                                        new ArrayList<>();
                                        new ArrayList<>();
                                        new ArrayList<>();
                                        Iterator purchaseIterator = purchaseItems.iterator();
                                        if (purchaseIterator.hasNext()) {
                                            android.support.v4.media.e_2.y(purchaseIterator.next());
                                            throw null;
                                        }
                                        if (!skuDetailsTokens.isEmpty()) {
                                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                        }
                                        if (purchaseItems.size() > 1) {
                                            ArrayList<String> additionalSkus = new ArrayList<>(purchaseItems.size() - 1);
                                            ArrayList<String> additionalSkuTypes = new ArrayList<>(purchaseItems.size() - 1);
                                            if (1 < purchaseItems.size()) {
                                                android.support.v4.media.e_2.y(purchaseItems.get(1));
                                                throw null;
                                            }
                                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                        activity = buyActivity;
                                    } else {
                                        ArrayList<String> additionalSkus = new ArrayList<>(detailsList.size() - 1);
                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(detailsList.size() - 1);
                                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                        ArrayList<String> offerTokens = new ArrayList<>();
                                        ArrayList<String> serializedDocIds = new ArrayList<>();
                                        activity = buyActivity;
                                        // Each entry always adds its key to the offer token list.
                                        // It adds its skuDetailsToken and serialized doc id only
                                        // when they are non-empty, and from index 1 on it adds its
                                        // product id and type to the additional lists. For three
                                        // entries this gives three offer tokens and two additional
                                        // SKUs. With one entry the additional lists stay empty and
                                        // are not put in the bundle.
                                        for (int index = 0; index < detailsList.size(); index++) {
                                            ConfigEntry entry = (ConfigEntry) detailsList.get(index);
                                            ProductInfo entryInfo = entry.config;
                                            if (!entryInfo.skuDetailsToken.isEmpty()) {
                                                skuDetailsTokens.add(entryInfo.skuDetailsToken);
                                            }
                                            offerTokens.add(entry.key);
                                            String docId = entryInfo.serializedDocId;
                                            if (!TextUtils.isEmpty(docId)) {
                                                serializedDocIds.add(docId);
                                            }
                                            if (index > 0) {
                                                additionalSkus.add(((ConfigEntry) detailsList.get(index)).config.productId);
                                                additionalSkuTypes.add(((ConfigEntry) detailsList.get(index)).config.productType);
                                            }
                                        }
                                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                        if (!skuDetailsTokens.isEmpty()) {
                                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                        }
                                        if (!serializedDocIds.isEmpty()) {
                                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                        }
                                        if (!additionalSkus.isEmpty()) {
                                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                    }
                                    // The details path always puts SKU_OFFER_ID_TOKEN_LIST, so on
                                    // that path the service must support personalized offers or
                                    // the flow stops here with its own error.
                                    if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingService.personalizedOfferSupported) {
                                        ParamsBuilder eventReporter = billingService.eventReporter;
                                        BillingResult result = BillingErrors.errorOfferTokenList;
                                        eventReporter.logEvent(com.bumptech.glide.e_2.M(21, 2, result));
                                        billingService.notifyResult(result);
                                        return;
                                    }
                                    ProductInfo purchasedInfo = selectedEntry.config;
                                    boolean hasPackageName;
                                    // hasPackageName records whether skuPackageName was put, and
                                    // it decides between API version 15 and the lower ones below.
                                    if (!TextUtils.isEmpty(purchasedInfo.json.optString("packageName"))) {
                                        bundle.putString("skuPackageName", purchasedInfo.json.optString("packageName"));
                                        hasPackageName = true;
                                    } else {
                                        hasPackageName = false;
                                    }
                                    if (!TextUtils.isEmpty((CharSequence) null)) {
                                        bundle.putString("accountName", (String) null);
                                    }
                                    // Proxy details come from the hosting activity's intent. A
                                    // null intent only skips them, and an unknown proxy package is
                                    // recorded as package not found instead of failing the launch.
                                    Intent activityIntent = activity.getIntent();
                                    if (activityIntent == null) {
                                        r_2.e("BillingClient", "Activity's intent is null.");
                                    } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                                        String proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE");
                                        bundle.putString("proxyPackage", proxyPackage);
                                        try {
                                            bundle.putString("proxyPackageVersion", billingService.context.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                        } catch (PackageManager.NameNotFoundException e) {
                                            bundle.putString("proxyPackageVersion", "package not found");
                                        }
                                    }
                                    // Picks the buy-intent API version from what the client supports.
                                    int apiVersion = billingService.productDetailsSupported && !detailsList.isEmpty() ? 17 : billingService.packageNameSupported && hasPackageName ? 15 : billingService.pendingPurchasesSupported ? 9 : 6;
                                    // The callable runs through the service's submitTask with a
                                    // 5000 ms limit and the service handler; the returned future
                                    // is waited on below.
                                    future = billingService.submitTask(new BuyIntentCallable(billingService, apiVersion, productId, productType, purchaseRecord, bundle), 5000L, (Runnable) null, handler);
                                } else {
                                    activity = buyActivity;
                                    future = billingService.submitTask(new SkuQueryCallable(billingService, productId, productType, 2), 5000L, (Runnable) null, handler);
                                }
                                try {
                                    // get blocks the clicking thread for up to 5000 ms; a result
                                    // that arrives later surfaces as TimeoutException and is
                                    // reported as a timeout.
                                    Bundle resultBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                    // A nonzero response code ends the flow. The code and debug
                                    // message from the result bundle go into a fresh
                                    // BillingResult, whose copy is reported and passed to
                                    // notifyResult.
                                    int responseCode = r_2.a(resultBundle, "BillingClient");
                                    String debugMessage = r_2.c(resultBundle, "BillingClient");
                                    if (responseCode != 0) {
                                        r_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                        BillingResult createDefault = BillingResult.createDefault();
                                        createDefault.responseCode = responseCode;
                                        createDefault.debugMessage = debugMessage;
                                        BillingResult errorResult = createDefault.copy();
                                        billingService.eventReporter.logEvent(com.bumptech.glide.e_2.M(3, 2, errorResult));
                                        billingService.notifyResult(errorResult);
                                        return;
                                    }
                                    // On success the pending intent stored under BUY_INTENT is
                                    // handed to ProxyBillingActivity, which is started from the
                                    // BuyActivity.
                                    Intent buyIntent = new Intent(activity, ProxyBillingActivity.class);
                                    buyIntent.putExtra("BUY_INTENT", (PendingIntent) resultBundle.getParcelable("BUY_INTENT"));
                                    safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity, buyIntent);
                                } catch (TimeoutException | CancellationException e) {
                                    r_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                    ParamsBuilder eventReporter = billingService.eventReporter;
                                    BillingResult result = BillingErrors.errorTimeout;
                                    eventReporter.logEvent(com.bumptech.glide.e_2.M(4, 2, result));
                                    billingService.notifyResult(result);
                                    return;
                                } catch (Exception e) {
                                    r_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                    ParamsBuilder eventReporter = billingService.eventReporter;
                                    BillingResult result = BillingErrors.errorGeneric;
                                    eventReporter.logEvent(com.bumptech.glide.e_2.M(5, 2, result));
                                    billingService.notifyResult(result);
                                    return;
                                }
                                BillingResult successResult = BillingErrors.ok;
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    // Closes the dialog and continues from the splash screen.
                    SplashActivity2 splashActivity = (SplashActivity2) this.first;
                    Dialog dialog = (Dialog) this.second;
                    int delay = SplashActivity2.delay;
                    splashActivity.getClass();
                    dialog.dismiss();
                    splashActivity.proceed();
                    return;
                }
        }
    }

    /**
     * Logs the call through Logger.d, then starts the activity with the intent; a null intent is
     * ignored and nothing is started.
     */
    public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
