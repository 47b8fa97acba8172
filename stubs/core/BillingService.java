// Stand-in for Play Billing (library not served): never connects, so nothing is ever bought.
package core;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;
import java.util.function.Consumer;

import app.core.BillingResult;

/**
 * The billing client. It never becomes ready: startConnection reports BILLING_UNAVAILABLE and no
 * purchase is reported. notifyResult hands a purchase result to the listener given at creation,
 * as the real client does when the store answers; only a caller's own notifyResult delivers one.
 */
public class BillingService {
    public boolean subscriptionsSupported;
    public boolean extraParamsSupported;
    public boolean multiItemSupported;
    public boolean productDetailsSupported;
    public boolean pendingPurchasesSupported;
    public boolean alternativeBillingSupported;
    public boolean personalizedOfferSupported;
    public boolean packageNameSupported;
    public String playBillingVersion = "stand-in";
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final params.ParamsBuilder eventReporter = new params.ParamsBuilder(null);
    public final v0.BillingLogger logger = new v0.BillingLogger();
    private final Consumer<BillingResult> purchaseListener;

    public BillingService(Context context, Consumer<BillingResult> purchaseListener) {
        this.context = context;
        this.purchaseListener = purchaseListener;
    }

    public boolean isReady() {
        return false;
    }

    public void startConnection(o5.CompletionListener listener) {
        handler.post(() -> listener.onBillingSetupFinished(BillingErrors.BILLING_UNAVAILABLE));
    }

    public void endConnection() {
    }

    public void notifyResult(BillingResult result) {
        handler.post(() -> purchaseListener.accept(result));
    }

    /**
     * The task never runs: the future is already done with RESPONSE_CODE 3 (BILLING_UNAVAILABLE),
     * where the real client runs the task.
     */
    public Future submitTask(Callable task, long timeoutMs, Runnable onTimeout, Handler handler) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", BillingErrors.BILLING_UNAVAILABLE.responseCode);
        return CompletableFuture.completedFuture(bundle);
    }

    public Object executeAsync(Callable task, long timeoutMs, Runnable onTimeout, Handler handler) {
        return null;
    }

    public Handler getHandler() {
        return handler;
    }

    public BillingResult getCurrentResult() {
        return BillingErrors.SERVICE_DISCONNECTED;
    }
}
