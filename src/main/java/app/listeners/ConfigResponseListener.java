/*
 * Receives the Volley reply for the remote ad configuration, copies its values into the static
 * fields of AdConfig and then tells the splash activity how loading went. A failed request checks
 * connectivity and calls either onNoConnection(true) or onConfigFailed. A reply with flag "1"
 * fills AdConfig, may show the update dialog and then calls onConfigLoaded. A reply with any other
 * flag calls onConfigLoaded without touching AdConfig. A JSONException from the top-level fields
 * ends in a Server Error toast and onConfigFailed.
 */
package app.listeners;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import network.AdConfig;
import photo.editor.anonymousmask.activities.SplashActivity2;

public final class ConfigResponseListener implements Response.Listener, Response.ErrorListener {

    public final SplashActivity2 activity;

    public ConfigResponseListener(SplashActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        Toast.makeText(activity, "NO Internet Connection!!", Toast.LENGTH_SHORT).show();
        error.toString();
        // The toast shows before this check, so it appears even when the device is online and the
        // failure has another cause; only the follow-up call differs.
        boolean connected = AdConfig.checkInternetConnection(activity);
        if (!connected) {
            activity.onNoConnection(true);
        } else {
            activity.onConfigFailed();
        }
    }

    @Override
    public final void onResponse(Object response) {
        // The cast assumes the request delivers a JSONObject; any other type throws
        // ClassCastException, which the JSONException handler below does not catch.
        JSONObject object = (JSONObject) response;
        try {
            // A missing flag key throws JSONException and takes the Server Error path; flag values
            // other than "1" skip all parsing.
            if (object.getString("flag").equals("1")) {
                // Each getString here throws on a missing key, so one absent field stops the
                // update while the AdConfig fields assigned before it keep their new values.
                JSONObject data = object.getJSONObject("data");
                AdConfig.privacyPolicyUrl = data.getString("policy_link");
                AdConfig.adInterstitial = data.getString("ad_intertitial");
                AdConfig.adBanner = data.getString("ad_banner");
                AdConfig.adNative = data.getString("ad_native");
                AdConfig.fbInterstitial = data.getString("fb_intertitial");
                AdConfig.fbBanner = data.getString("fb_banner");
                AdConfig.fbNative = data.getString("fb_native");
                AdConfig.version = data.getString("version");
                AdConfig.showAds = "";
                // This text is parsed again below as a JSON object, so a value that is not JSON
                // object text reaches the Server Error path after AdConfig has been partly
                // updated.
                AdConfig.showAds = data.getString("show_ads");
                data.getString("show_ads");
                if (AdConfig.adInterstitial == null) {
                    AdConfig.adInterstitial = "0";
                }
                if (AdConfig.adBanner == null) {
                    AdConfig.adBanner = "0";
                }
                if (AdConfig.adNative == null) {
                    AdConfig.adNative = "0";
                }
                if (AdConfig.fbInterstitial == null) {
                    AdConfig.fbInterstitial = "0";
                }
                if (AdConfig.fbBanner == null) {
                    AdConfig.fbBanner = "0";
                }
                if (AdConfig.fbNative == null) {
                    AdConfig.fbNative = "0";
                }
                // show_ads holds a nested JSON object with ad timing and type settings
                JSONObject adSettings = new JSONObject(AdConfig.showAds);
                // Each setting is read separately, so a missing key or a non-numeric value
                // leaves only that field unchanged.
                try {
                    // Example: "30" sets the delay to 30, while "30s" throws NumberFormatException
                    // and the previous value stays.
                    AdConfig.interAdDelayTime = Integer.parseInt(adSettings.getString("interAdDelayTime"));
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
                try {
                    AdConfig.nativeMediumAdDelayTime = Integer.parseInt(adSettings.getString("nativeMediumAdDelayTime"));
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
                try {
                    AdConfig.nativeSmallAdDelayTime = Integer.parseInt(adSettings.getString("nativeSmallAdDelayTime"));
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
                try {
                    AdConfig.bigBannerAdDelayTime = Integer.parseInt(adSettings.getString("bigBannerAdDelayTime"));
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
                try {
                    AdConfig.smallBannerAdDelayTime = Integer.parseInt(adSettings.getString("SmallBannerAdDelayTime"));
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
                try {
                    AdConfig.appOpenAdDelayTime = Integer.parseInt(adSettings.getString("appOpenAdDelayTime"));
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
                try {
                    AdConfig.appOpenAdType = Integer.parseInt(adSettings.getString("appOpenADType"));
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
                try {
                    AdConfig.interstitialAdType = Integer.parseInt(adSettings.getString("interstitialADType"));
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
                try {
                    AdConfig.nativeMediumAdType = Integer.parseInt(adSettings.getString("nativeMediumADType"));
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
                try {
                    AdConfig.nativeSmallAdType = Integer.parseInt(adSettings.getString("nativeSmallADType"));
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
                try {
                    AdConfig.bannerBigAdType = Integer.parseInt(adSettings.getString("bannerBigADType"));
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
                try {
                    AdConfig.bannerSmallAdType = Integer.parseInt(adSettings.getString("bannerSmallADType"));
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
                try {
                    // Any text other than "0", such as "1" or "false", turns the switch on; a
                    // missing key keeps the previous value.
                    AdConfig.showNewApps = !adSettings.getString("showNewApps").equals("0");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    AdConfig.showTrendingApps = !adSettings.getString("showTrendingApps").equals("0");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    AdConfig.showFirstApps = !adSettings.getString("showFirstAppList").equals("0");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    AdConfig.showMainNewApps = !adSettings.getString("showExitAppList").equals("0");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    // Example: version "5" shows the update dialog and "4" does not; a non-numeric
                    // version such as "1.2" throws, is ignored, and no dialog appears.
                    if (Integer.parseInt(AdConfig.version) > 4) {
                        // The flag is set before the dialog is shown, and SplashClickListener
                        // action 0 clears it when the dialog is dismissed.
                        activity.isUpdateDialogShowing = true;
                        activity.showUpdateDialog();
                    }
                } catch (Exception ignored) {
                }
                // onConfigLoaded runs even when the update dialog is shown, so the activity
                // receives both calls, in that order.
                activity.onConfigLoaded();
                return;
            }
            activity.onConfigLoaded();
        } catch (JSONException e) {
            e.printStackTrace();
            // On this path only onConfigFailed is called, never onConfigLoaded.
            Toast.makeText(activity, "Server Error!", Toast.LENGTH_SHORT).show();
            e.toString();
            activity.onConfigFailed();
        }
    }
}
