/*
 * Keeps the shared state of an AppOpenAdManager in step with a shown app-open ad. Showing sets its
 * showing flag. Dismissal or a failed show clears the ad and the flag, resumes the waiting screen
 * through the manager's callback, and loads the next ad.
 */
package com.google.ads.mediation;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads.appopen.AppOpenAdManager;
import ads.display.FlagResetTimer;
import network.AdConfig;

/**
 * The full-screen callback of a shown AdMob app-open ad (kind 2): it tells the waiting screen,
 * loads the next ad and starts the app-open cooldown.
 */
public final class AppOpenContentCallback extends FullScreenContentCallback {

    public final int kind;
    public final AppOpenAdManager manager;
    public final Activity activity;

    public AppOpenContentCallback(int kind, AppOpenAdManager manager, Activity activity) {
        this.kind = kind;
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        manager.showing = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The used ad is cleared before loadAd, so the manager holds no spent ad while the next
        // one loads with the activity kept at construction.
        manager.appOpenAd = null;
        manager.showing = false;
        manager.callback.onDismissed();
        manager.loadAd(activity);
        // Only a real dismissal clears showAdOnStart and starts the timer; a failed show skips
        // both. The delay is given in seconds, so 30 becomes 30000 ms.
        AdConfig.showAdOnStart = false;
        new FlagResetTimer(AdConfig.appOpenAdDelayTime * 1000L, 0).start();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        manager.appOpenAd = null;
        manager.showing = false;
        manager.callback.onDismissed();
        manager.loadAd(activity);
    }

    @Override
    public void onAdClicked() {
        AdConfig.showExitAd = true;
    }
}
