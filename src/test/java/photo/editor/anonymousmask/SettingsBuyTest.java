/*
 * Robolectric tests of the settings screen's buttons and of the purchase screen, both on its own
 * and when opened for a result from the face-sticker screen. Each test builds the activities
 * directly, clicks views, and reads what they left behind: started intents, the latest toast or
 * dialog, shared preferences and static flags such as AdConfig.showRewardAd. Started intents are
 * taken one at a time from the shadow's queue, so the checks follow the order of the clicks. The
 * tearDown resets the static state the tests change, so later tests start from the defaults
 * assumed here.
 */
package photo.editor.anonymousmask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.BillingResult;
import network.AdConfig;
import photo.editor.anonymous.mask.R;
import photo.editor.anonymousmask.FPEHomeProductsAsAds.Activities.PPolicyActivity;
import photo.editor.anonymousmask.activities.BuyActivity;
import photo.editor.anonymousmask.activities.FaceActivity;
import photo.editor.anonymousmask.activities.ProPhotoEditing;
import photo.editor.anonymousmask.activities.Settings;
import shared.AppLimits;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SettingsBuyTest {

    /**
     * Runs after every test: puts back the reward-ad flag and the shared photo, and empties
     * FileProvider's cached roots that the first test rebuilt for its own storage folder.
     */
    @After
    public void tearDown() throws Exception {
        AdConfig.showRewardAd = false;
        AppLimits.bitmap = null;
        TestImages.dropFileProviderRoots();
    }

    /**
     * Runs every task already queued on the main looper, which delivers posted callbacks such as
     * billing results and toasts.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pops the next started intent and gives its target class; if the click started nothing, this
     * throws NullPointerException.
     */
    static String started(ShadowActivity activity) {
        return activity.getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE; the rating dialog's answer is kept under "Ratestatus" in
     * this file.
     */
    static SharedPreferences ratePrefs(Context context) {
        return context.getSharedPreferences("mypref", 0);
    }

    /**
     * False when the key was never written, which is the state before any purchase.
     */
    static boolean adsDisabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isAdsDisabled", false);
    }

    @Test
    public void settingsButtonsRunTheirJobs() throws Exception {
        // Must run before the screen is built, so that the banner file written on share and
        // FileProvider's root lie under one folder and getUriForFile can map the file.
        TestImages.oneExternalStorageRoot();
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        ShadowActivity shadow = shadowOf(settings);

        settings.findViewById(R.id.settings_premium).performClick();
        // The premium intent is taken off the queue here, so the next getNextStartedActivity call
        // below sees the share chooser.
        assertEquals(BuyActivity.class.getName(), started(shadow));

        // Share: the banner is written to Share/SharingBanner.png and handed on with the store link.
        settings.findViewById(R.id.settings_share).performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, and its text must end with the
        // store address for this package.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=" + settings.getPackageName()));
        File banner = new File(new File(com.bumptech.glide.e_2.a(settings), "Share"), "SharingBanner.png");
        // decodeFile returns null unless the file exists and holds a readable image.
        assertNotNull(BitmapFactory.decodeFile(banner.getPath()));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream must be the content URI that FileProvider builds for that file under the
        // package name plus ".provider".
        assertEquals(FileProvider.getUriForFile(settings, settings.getPackageName() + ".provider", banner), stream);

        // Privacy policy: a fallback address is filled in and the policy screen loads it.
        AdConfig.privacyPolicyUrl = null;
        settings.findViewById(R.id.settings_privacy).performClick();
        Intent policy = shadow.getNextStartedActivity();
        assertEquals(PPolicyActivity.class.getName(), policy.getComponent().getClassName());
        // The click must have put a non-null address into the static field cleared just above.
        assertNotNull(AdConfig.privacyPolicyUrl);
        PPolicyActivity policyScreen = Robolectric.buildActivity(PPolicyActivity.class, policy).setup().get();
        // The policy screen, built from the intent just started, loads that same address into its
        // WebView.
        assertEquals(AdConfig.privacyPolicyUrl, shadowOf(policyScreen.webView).getLastLoadedUrl());
        policyScreen.findViewById(R.id.ppolicy_back).performClick();
        assertTrue(policyScreen.isFinishing());

        // Rate, "like it": marked rated and the store page opens.
        settings.findViewById(R.id.settings_rate).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.likeit).performClick();
        Intent store = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + settings.getPackageName(), store.getDataString());
        // The answer is stored and the dialog is closed by the same click.
        assertEquals("yes", ratePrefs(settings).getString("Ratestatus", null));
        assertFalse(rate.isShowing());

        // Rate, "not like it": marked rated, thanked, no store page.
        ratePrefs(settings).edit().clear().commit();
        // The preferences were cleared above, so "Ratestatus" is absent again; otherwise the "yes"
        // check below would pass without the click.
        settings.findViewById(R.id.settings_rate).performClick();
        rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.notlike).performClick();
        assertEquals("Thank You For Your Honest Feedback!!", ShadowToast.getTextOfLatestToast());
        assertEquals("yes", ratePrefs(settings).getString("Ratestatus", null));
        // Null because the store check emptied the queue and the "not like" answer starts nothing.
        assertNull(shadow.getNextStartedActivity());

        // Clear cache: nested files go.
        File nested = new File(settings.getCacheDir(), "thumbs/a");
        nested.mkdirs();
        new FileOutputStream(new File(nested, "x.png")).close();
        settings.findViewById(R.id.settings_clear_cache).performClick();
        assertEquals("Catch Cleared!", ShadowToast.getTextOfLatestToast());
        String[] left = settings.getCacheDir().list();
        // list() returns null if the cache folder itself was removed and an empty array if only
        // its contents went; both count as cleared.
        assertTrue(left == null || left.length == 0);

        settings.findViewById(R.id.settings_back).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void buyScreenReportsBillingUnavailableAndStaysUnpaid() {
        BuyActivity buy = Robolectric.buildActivity(BuyActivity.class).setup().get();
        // Billing setup reports back through the main looper, and running it shows the unavailable
        // toast.
        idle();
        assertEquals("BILLING_UNAVAILABLE!", ShadowToast.getTextOfLatestToast());

        // No product details came, so the buy button starts nothing.
        buy.binding.buyButton.performClick();
        idle();
        // Null confirms that no purchase flow was started.
        assertNull(shadowOf(buy).getNextStartedActivity());

        buy.binding.restoreButton.performClick();
        // The restore button opens an alert dialog; its title is read through the shadow.
        assertEquals("Restore Purchase", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // A failed purchase result leaves everything unpaid.
        buy.billingService.notifyResult(new BillingResult(6, "error"));
        // Result code 6, sent straight to the billing service's listener, must end in the
        // "Something Went Wrong" toast with the screen still open.
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("SORRY! Something Went Wrong!"));
        assertFalse(buy.isFinishing());

        buy.binding.backButton.performClick();
        assertTrue(buy.isFinishing());
        // Nothing set a result, so the activity keeps the default RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(buy).getResultCode());
        assertFalse(AdConfig.showRewardAd);
        assertFalse(adsDisabled(buy));
    }

    @Test
    @Config(shadows = FaceTest.FolderAssets.class)
    public void purchaseFromTheStandInUnlocksTheFaceStickers() {
        // An empty sticker-pack list and a 40 by 30 photo in AppLimits.bitmap give the face screen
        // what it reads at start.
        ProPhotoEditing.stickerPacks = new ArrayList<>();
        AppLimits.bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        FaceActivity face = Robolectric.buildActivity(FaceActivity.class).setup().get();
        idle();
        // Before any purchase the sticker count is shown, and tapping it opens the purchase screen
        // for a result.
        assertEquals(View.VISIBLE, face.stickerCountText.getVisibility());
        face.stickerCountText.performClick();
        Intent buyIntent = shadowOf(face).getNextStartedActivityForResult().intent;
        assertEquals(BuyActivity.class.getName(), buyIntent.getComponent().getClassName());

        // The purchase screen is built from the very intent the face screen sent, so its result
        // can be routed back.
        BuyActivity buy = Robolectric.buildActivity(BuyActivity.class, buyIntent).setup().get();
        idle();
        assertFalse(AdConfig.showRewardAd);
        // Only this call of the test delivers a purchase.
        buy.billingService.notifyResult(new BillingResult(0, ""));
        // Code 0 must lead to the success toast, set both the reward flag and the "isAdsDisabled"
        // preference, hide the buy button and finish with RESULT_OK.
        idle();
        assertEquals("Congratulations... Purchase is Successful!", ShadowToast.getTextOfLatestToast());
        assertTrue(AdConfig.showRewardAd);
        assertTrue(adsDisabled(buy));
        assertEquals(View.GONE, buy.binding.buyButton.getVisibility());
        assertTrue(buy.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(buy).getResultCode());

        // Hands the purchase screen's result code and data to the face screen as the framework
        // would, which must hide the sticker count and the ad area.
        shadowOf(face).receiveResult(buyIntent, shadowOf(buy).getResultCode(), shadowOf(buy).getResultIntent());
        assertEquals(View.INVISIBLE, face.stickerCountText.getVisibility());
        assertEquals(View.GONE, face.adLayout.getVisibility());
    }
}
