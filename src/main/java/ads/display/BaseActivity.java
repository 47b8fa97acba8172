/*
 * Base activity in which each screen owns one interstitial hook, one native ad controller and one
 * banner manager, with every ad path gated on static AdConfig flags. onCreate preloads an exit
 * interstitial from the network that interstitialAdType selects. showInterstitialThen stores a
 * pending navigation and hooks a callback on whichever interstitial is ready. It then shows a
 * loading dialog and schedules a delayed task, or navigates at once when no ad is ready.
 * launchPending performs the stored navigation, and the lifecycle overrides pause, resume and
 * destroy the ad views.
 */
package ads.display;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.crashlytics.DispatchCallback;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.internal.ads.InterstitialHook;
import com.safedk.android.utils.Logger;

import network.AdConfig;

import photo.editor.anonymous.mask.R;

public abstract class BaseActivity extends AppCompatActivity {

    public final InterstitialHook interstitial =
            new InterstitialHook();

    public final NativeAdController nativeAdController =
            new NativeAdController();

    public final BannerManager bannerManager =
            new BannerManager();

    /**
     * The navigation that launchPending performs, with pendingAction choosing the mode. 0 starts
     * pendingIntent, 1 starts it and finishes this activity, 2 only finishes, and 3 starts it as a
     * fresh task.
     */
    public Intent pendingIntent;
    public int pendingAction = 0;
    /**
     * Fullscreen dialog shown while an interstitial is pending. launchPending dismisses it.
     */
    public Dialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Preloading is skipped when showAdOnBack or showRewardAd is set, and it also needs
        // showAdOnExit. Type 1 or 3 loads an AdMob ad and 2 or 4 loads a MAX ad; any other value
        // loads nothing.
        if (!AdConfig.showAdOnBack && !AdConfig.showRewardAd) {
            int limit = AdConfig.interstitialAdType;

            if (limit == 1 || limit == 3) {
                if (AdConfig.showAdOnExit) {
                    InterstitialManager
                            .loadAdMobInterstitial(this);
                }
            } else if ((limit == 2 || limit == 4)
                    && AdConfig.showAdOnExit) {

                InterstitialManager
                        .loadMaxInterstitial(this);
            }
        }
    }

    public final void showInterstitialThen(
            int action,
            Activity openedActivity,
            Intent next) {

        boolean adReady = false;

        // AdMob takes priority: the MAX ad is hooked only when no loaded AdMob interstitial
        // exists. The AdMob path gets a DispatchCallback with code 5. The MAX path gets an
        // AppCallbacks with kind 0, whose onDone calls launchPending.
        if (!AdConfig.showRewardAd
                && AdConfig.showAdOnExit) {

            InterstitialHook holder = interstitial;

            if (InterstitialManager.adMobInterstitial != null
                    && InterstitialManager.adMobLoaded) {
                holder.hookAdMob(
                        new DispatchCallback(this, 5)
                );

            } else {
                MaxInterstitialAd maxAd =
                        InterstitialManager.maxInterstitial;

                if (maxAd != null && maxAd.isReady()) {
                    holder.hookMax(
                            new AppCallbacks(this, 0)
                    );
                }
            }
        }

        // Stored before the readiness check, so both the later callback and the direct call at the
        // end find the navigation to run.
        pendingIntent = next;
        pendingAction = action;

        // Repeats the hook step's readiness test, so the dialog appears only when an ad was
        // actually hooked.
        if (!AdConfig.showRewardAd && AdConfig.showAdOnExit) {

            if (InterstitialManager.adMobInterstitial != null
                    && InterstitialManager.adMobLoaded) {
                adReady = true;
            } else {
                MaxInterstitialAd maxAd =
                        InterstitialManager.maxInterstitial;

                if (maxAd != null && maxAd.isReady()) {
                    adReady = true;
                }
            }

            if (adReady) {
                loadingDialog = new Dialog(
                        this,
                        android.R.style.Theme_Translucent_NoTitleBar_Fullscreen
                );

                loadingDialog.requestWindowFeature(9);

                loadingDialog.setContentView(
                        R.layout.showing_ad_dialog_layout
                );

                loadingDialog.setCancelable(true);

                // show throws BadTokenException when the window token is no longer valid. That
                // case is caught with a toast, and the delayed task below is still posted.
                try {
                    loadingDialog.show();
                } catch (WindowManager.BadTokenException e) {
                    Toast.makeText(
                            this,
                            "No INTERNET Connection!!",
                            Toast.LENGTH_LONG
                    ).show();
                }

                // After 1000 ms a k_2 task built with code 28, this activity and openedActivity
                // runs. The method returns here, so launchPending is not called directly on this
                // path.
                Handler handler = new Handler();
                handler.postDelayed(
                        new android.support.v4.media.k_2(
                                28,
                                this,
                                openedActivity
                        ),
                        1000L
                );
                return;
            }
        }

        // No ad is ready or ads are disabled, so the activity navigates immediately.
        launchPending();
    }

    public final void showBannerAd(
            FrameLayout primary,
            RelativeLayout container) {

        // The container is recorded before the flag check so onResume can hide it later. Type 1 or
        // 3 loads an AdMob native ad and 2 or 4 a MAX one; other values leave the container
        // untouched.
        nativeAdController.container = container;

        if (AdConfig.showRewardAd
                || !AdConfig.showAdOnShare) {

            container.setVisibility(View.GONE);
            return;
        }

        int limit = AdConfig.nativeMediumAdType;

        if (limit == 1 || limit == 3) {
            nativeAdController.loadMediumAdmobAd(
                    this,
                    primary,
                    container
            );

        } else if (limit == 2 || limit == 4) {
            nativeAdController.loadMediumMaxAd(
                    this,
                    primary,
                    container
            );
        }
    }

    public final void showAdaptiveBanner(
            FrameLayout primary,
            RelativeLayout container) {

        // Same gating as showBannerAd, with showAdOnEdit and bannerBigAdType. The AdMob path posts
        // BannerRunnable mode 0 to primary, so it runs later on the UI thread rather than inside
        // this call. The MAX path loads an MREC.
        bannerManager.container = container;

        if (AdConfig.showRewardAd
                || !AdConfig.showAdOnEdit) {

            container.setVisibility(View.GONE);
            return;
        }

        int limit = AdConfig.bannerBigAdType;

        if (limit == 1 || limit == 3) {
            primary.post(new BannerRunnable(
                    0,
                    this,
                    primary,
                    container,
                    bannerManager
            ));

        } else if (limit == 2 || limit == 4) {
            bannerManager.loadMaxMrec(
                    this,
                    primary,
                    container
            );
        }
    }

    public final void showRectBanner(
            FrameLayout primary,
            RelativeLayout container) {

        // Same pattern with showAdOnFilter and bannerSmallAdType. The AdMob path posts
        // BannerRunnable mode 1, and the MAX path loads an adaptive banner.
        bannerManager.container = container;

        if (AdConfig.showRewardAd
                || !AdConfig.showAdOnFilter) {

            container.setVisibility(View.GONE);
            return;
        }

        int limit = AdConfig.bannerSmallAdType;

        if (limit == 1 || limit == 3) {
            primary.post(new BannerRunnable(
                    1,
                    this,
                    primary,
                    container,
                    bannerManager
            ));

        } else if (limit == 2 || limit == 4) {
            bannerManager.loadMaxAdaptiveBanner(
                    this,
                    primary,
                    container
            );
        }
    }

    /**
     * Destroys the hooked MAX interstitial, the native controller and each non-null banner view
     * before the superclass call.
     */
    @Override
    public void onDestroy() {
        MaxInterstitialAd maxInterstitial =
                (MaxInterstitialAd) interstitial.hookedMaxAd;

        if (maxInterstitial != null) {
            maxInterstitial.destroy();
        }

        nativeAdController.destroy();

        BannerManager banners =
                bannerManager;

        if (banners.adMobAdaptive != null) {
            banners.adMobAdaptive.destroy();
        }

        if (banners.adMobBanner != null) {
            banners.adMobBanner.destroy();
        }

        if (banners.maxMrec != null) {
            banners.maxMrec.destroy();
        }

        if (banners.maxAdaptiveBanner != null) {
            banners.maxAdaptiveBanner.destroy();
        }

        super.onDestroy();
    }

    /**
     * Resumes the AdMob banners and resets showExitAd on every resume. Once showRewardAd is set,
     * for example by a purchase on another screen, the banner and native containers are hidden
     * here.
     */
    @Override
    public void onResume() {
        super.onResume();

        BannerManager banners = bannerManager;

        if (banners.adMobBanner != null) {
            banners.adMobBanner.resume();
        }

        if (banners.adMobAdaptive != null) {
            banners.adMobAdaptive.resume();
        }

        if (AdConfig.showRewardAd
                && banners.container != null) {

            banners.container.setVisibility(View.GONE);
        }

        AdConfig.showExitAd = false;

        if (AdConfig.showRewardAd
                && nativeAdController.container != null) {

            nativeAdController.container.setVisibility(View.GONE);
        }
    }

    /**
     * Only the AdMob banners are paused; the MAX views get no pause call.
     */
    @Override
    public void onPause() {
        BannerManager banners = bannerManager;

        if (banners.adMobBanner != null) {
            banners.adMobBanner.pause();
        }

        if (banners.adMobAdaptive != null) {
            banners.adMobAdaptive.pause();
        }

        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Action 3 adds NEW_TASK and CLEAR_TASK, so the started activity becomes the root of a fresh
     * task. Any action outside 0 to 3 does nothing. Dismissal for actions 0 and 1 runs inside try,
     * so an exception from the dialog is swallowed.
     */
    public final void launchPending() {
        Intent i;

        int action = pendingAction;

        if (action == 0) {
            i = pendingIntent;
            startActivitySafely(this, i);

            try {
                if (loadingDialog != null
                        && loadingDialog.isShowing()) {

                    loadingDialog.dismiss();
                }
            } catch (Exception ignored) {
            }

        } else if (action == 1) {
            i = pendingIntent;
            startActivitySafely(this, i);

            try {
                if (loadingDialog != null
                        && loadingDialog.isShowing()) {

                    loadingDialog.dismiss();
                }
            } catch (Exception ignored) {
            }

            finish();

        } else if (action == 2) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            finish();

        } else if (action == 3) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            i = pendingIntent;
            // pendingIntent must be non-null for action 3. setFlags replaces any flags already on
            // the intent.
            i.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK
            );

            startActivitySafely(this, i);
        }
    }

    /**
     * A null intent is skipped, so actions 0 and 1 with nothing pending only dismiss the dialog,
     * and action 1 still finishes.
     */
    public static void startActivitySafely(
            Context context,
            Intent intent) {

        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");

        if (intent == null) return;

        context.startActivity(intent);
    }
}
