/*
 * Holds app-wide mutable settings as static fields. These are IDs read from NativeLoader when the
 * class loads, ad unit IDs, per-placement ad switches, delays and types, and the shared lists that
 * the network response listeners fill. Everything is read and written through the class, with no
 * instance. checkInternetConnection decides whether a usable network exists, falling back to an
 * HTTP probe or to a scan of all networks.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

import photo.editor.anonymousmask.FPEHomeProductsAsAds.NativeLoader;

public abstract class AdConfig {

    public static String privacyPolicyUrl = "https://app.example/2021/10/privacy-policy.html";

    public static String version = "2";

    /**
     * These three fields call into NativeLoader during class initialisation. If any call throws,
     * AdConfig fails to initialise, and every later access to the class fails with
     * NoClassDefFoundError.
     */
    public static String apiPrivateKey = NativeLoader.getAPIPrivateKey();

    public static final String paramKey = NativeLoader.getAppIdParamiterName();

    /**
     * The first and trending response listeners compare each entry's id with appId to leave this
     * app out of their lists.
     */
    public static final String appId = NativeLoader.getAppid();

    public static final String backgroundsFile;

    public static final String filtersFile;

    public static final String lightFxFile;

    public static final String stickersFile;

    public static final String fontsFile;

    public static boolean showExitAd;

    public static boolean showAdOnBack;

    public static boolean showAdOnHome;

    public static boolean sessionActive;

    /**
     * These lists start empty in the static block. The listeners here only append to them, so a
     * repeated response adds its entries again. They are plain ArrayLists with no locking.
     */
    public static ArrayList<Object> mainAppsList;

    public static ArrayList<Object> firstApps;

    public static ArrayList<Object> trendingAppsList;

    public static ArrayList<Object> newAppsList;

    public static ArrayList<Object> categoriesList;

    public static boolean pendingSplashLaunch;

    public static boolean showFirstApps;

    public static boolean showMainNewApps;

    /**
     * showAds, the three ad strings and the three fb strings are not assigned in the static block,
     * so they start as null.
     */
    public static String showAds;

    public static String adInterstitial;

    public static String adBanner;

    public static String adNative;

    public static String fbInterstitial;

    public static String fbBanner;

    public static String fbNative;

    /**
     * Unlike the max IDs below, these six are not final and can be reassigned at run time.
     */
    public static String interstitialAdUnitId;

    public static String bannerAdUnitId;

    public static String adaptiveBannerAdUnitId;

    public static String appOpenAdUnitId;

    public static String smallNativeAdUnitId;

    public static String mediumNativeAdUnitId;

    public static final String maxInterstitialAdUnitId;

    public static final String maxMrecAdUnitId;

    public static final String maxAdaptiveBannerAdUnitId;

    public static final String maxSmallNativeAdUnitId;

    public static final String maxMediumNativeAdUnitId;

    public static final String maxAppOpenAdUnitId;

    public static boolean showAdOnStart;

    public static boolean showAdOnExit;

    public static int appOpenAdDelayTime;

    public static int interstitialAdType;

    public static int nativeMediumAdType;

    public static boolean showAdOnSave;

    public static boolean showAdOnShare;

    public static int bigBannerAdDelayTime;

    public static boolean showRewardAd;

    public static boolean showAdOnResume;

    public static int nativeSmallAdType;

    public static boolean showAdOnFilter;

    public static int smallBannerAdDelayTime;

    public static int bannerBigAdType;

    public static boolean showAdOnEdit;

    public static int nativeMediumAdDelayTime;

    public static int bannerSmallAdType;

    public static int nativeSmallAdDelayTime;

    public static boolean showNewApps;

    public static int appOpenAdType;

    public static int interAdDelayTime;

    public static boolean showTrendingApps;

    static {
        DateFormat.getDateInstance().format(new Date());
        backgroundsFile = "dfjklbnaeroknbkshk89j";
        filtersFile = "gdfddsdbdvpoiereaoi14eh654b";
        lightFxFile = "dfdhdfbbrtwb56n56n56nnt";
        stickersFile = "dhdhtmigvihujimv4546462462flmk";
        fontsFile = "trhbfhfbdgndgndgndgnmd";
        // showExitAd, showAdOnBack, showAdOnHome, sessionActive, pendingSplashLaunch and
        // showFirstApps all start false, and showMainNewApps keeps its default false.
        showExitAd = false;
        showAdOnBack = false;
        showAdOnHome = false;
        sessionActive = false;
        mainAppsList = new ArrayList<>();
        firstApps = new ArrayList<>();
        trendingAppsList = new ArrayList<>();
        newAppsList = new ArrayList<>();
        categoriesList = new ArrayList<>();
        pendingSplashLaunch = false;
        showFirstApps = false;
        interstitialAdUnitId = "ca-app-pub-0000000000000000/0000000001";
        bannerAdUnitId = "ca-app-pub-0000000000000000/0000000002";
        adaptiveBannerAdUnitId = "ca-app-pub-0000000000000000/0000000003";
        appOpenAdUnitId = "ca-app-pub-0000000000000000/0000000004";
        smallNativeAdUnitId = "ca-app-pub-0000000000000000/0000000005";
        mediumNativeAdUnitId = "ca-app-pub-0000000000000000/0000000006";
        maxInterstitialAdUnitId = "0000000000000001";
        maxMrecAdUnitId = "0000000000000002";
        maxAdaptiveBannerAdUnitId = "0000000000000003";
        maxSmallNativeAdUnitId = "0000000000000004";
        maxMediumNativeAdUnitId = "0000000000000005";
        maxAppOpenAdUnitId = "0000000000000006";
        // Default values: every placement switch below is true except showRewardAd and
        // showAdOnResume, every delay is 0, and every type is 2.
        showAdOnStart = true;
        showAdOnExit = true;
        appOpenAdDelayTime = 0;
        interstitialAdType = 2;
        nativeMediumAdType = 2;
        showAdOnSave = true;
        showAdOnShare = true;
        bigBannerAdDelayTime = 0;
        showRewardAd = false;
        showAdOnResume = false;
        nativeSmallAdType = 2;
        showAdOnFilter = true;
        smallBannerAdDelayTime = 0;
        bannerBigAdType = 2;
        showAdOnEdit = true;
        nativeMediumAdDelayTime = 0;
        bannerSmallAdType = 2;
        nativeSmallAdDelayTime = 0;
        showNewApps = true;
        appOpenAdType = 2;
        interAdDelayTime = 0;
        showTrendingApps = true;
    }

    /**
     * Returns TRUE when the active network reports connected-or-connecting, or reports connected
     * and available. Otherwise it tries, in order, an HTTP probe, false when there is no
     * ConnectivityManager, and a scan of all networks.
     */
    public static Boolean checkInternetConnection(Context context) {
        NetworkInfo activeNetworkInfo;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            activeNetworkInfo = null;
        } else {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        }
        // Either half passing skips the fallbacks. With no active network, both halves fail and
        // the branches below run.
        if ((activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting())
                && (activeNetworkInfo == null || !activeNetworkInfo.isConnected() || !connectivityManager.getActiveNetworkInfo().isAvailable())) {
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                // Connected but not reported as usable: probe a public host
                try {
                    // This is a blocking request with a 3-second connect timeout. Only an HTTP 200
                    // counts as online, and any IOException gives false.
                    HttpURLConnection httpURLConnection = (HttpURLConnection) new URL("http://www.google.com").openConnection();
                    httpURLConnection.setConnectTimeout(3000);
                    httpURLConnection.connect();
                    return httpURLConnection.getResponseCode() == 200;
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
            } else if (connectivityManager == null) {
                return false;
            } else {
                // Returns true for the first network named WIFI or MOBILE, ignoring case, that is
                // both connected and available. For example, a connected ETHERNET network alone
                // gives false. Each type name is printed to stdout.
                for (NetworkInfo networkInfo : connectivityManager.getAllNetworkInfo()) {
                    System.out.println("get network type :::" + networkInfo.getTypeName());
                    if ((networkInfo.getTypeName().equalsIgnoreCase("WIFI") || networkInfo.getTypeName().equalsIgnoreCase("MOBILE")) && networkInfo.isConnected() && networkInfo.isAvailable()) {
                        return true;
                    }
                }
                return false;
            }
        }
        return true;
    }
}
