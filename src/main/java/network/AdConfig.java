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

/**
 * Process-wide static settings. The lists are filled by the network response listeners and never
 * cleared here.
 */
public abstract class AdConfig {

    public static String privacyPolicyUrl = "https://app.example/2021/10/privacy-policy.html";

    public static String configVersion = "2";

    /**
     * These NativeLoader values are read once at class load. An exception there fails
     * initialization of the whole class.
     */
    public static String apiPrivateKey = NativeLoader.getAPIPrivateKey();

    public static final String appIdParameterName = NativeLoader.getAppIdParamiterName();

    public static final String appId = NativeLoader.getAppid();

    public static final String firstToken;

    public static final String secondToken;

    public static final String thirdToken;

    public static final String fourthToken;

    public static final String fifthToken;

    public static boolean firstStatusFlag;

    public static boolean secondStatusFlag;

    public static boolean thirdStatusFlag;

    public static boolean fourthStatusFlag;

    public static ArrayList mainAppsList;

    public static ArrayList featuredAppsList;

    public static ArrayList trendingAppsList;

    public static ArrayList newAppsList;

    public static ArrayList serverVersionList;

    public static boolean fifthStatusFlag;

    public static boolean sixthStatusFlag;

    public static String firstAdUnitId;

    public static String secondAdUnitId;

    public static String thirdAdUnitId;

    public static String fourthAdUnitId;

    public static String fifthAdUnitId;

    public static String sixthAdUnitId;

    public static final String firstPlacementId;

    public static final String secondPlacementId;

    public static final String thirdPlacementId;

    public static final String fourthPlacementId;

    public static final String fifthPlacementId;

    public static final String sixthPlacementId;

    public static boolean firstAdFlag;

    public static boolean secondAdFlag;

    public static int firstAdValue;

    public static int secondAdValue;

    public static int thirdAdValue;

    public static boolean thirdAdFlag;

    public static boolean fourthAdFlag;

    public static int fourthAdValue;

    public static boolean fifthAdFlag;

    public static boolean sixthAdFlag;

    public static int fifthAdValue;

    public static boolean seventhAdFlag;

    public static int sixthAdValue;

    public static int seventhAdValue;

    public static boolean eighthAdFlag;

    public static int eighthAdValue;

    public static int ninthAdValue;

    public static int tenthAdValue;

    public static boolean ninthAdFlag;

    public static int eleventhAdValue;

    public static int twelfthAdValue;

    public static boolean tenthAdFlag;

    static {
        DateFormat.getDateInstance().format(new Date());
        firstToken = "dfjklbnaeroknbkshk89j";
        secondToken = "gdfddsdbdvpoiereaoi14eh654b";
        thirdToken = "dfdhdfbbrtwb56n56n56nnt";
        fourthToken = "dhdhtmigvihujimv4546462462flmk";
        fifthToken = "trhbfhfbdgndgndgndgnmd";
        firstStatusFlag = false;
        secondStatusFlag = false;
        thirdStatusFlag = false;
        fourthStatusFlag = false;
        // The lists are created only here. Every response listener appends to these same instances
        // for the life of the process.
        mainAppsList = new ArrayList<>();
        featuredAppsList = new ArrayList<>();
        trendingAppsList = new ArrayList<>();
        newAppsList = new ArrayList<>();
        serverVersionList = new ArrayList<>();
        fifthStatusFlag = false;
        sixthStatusFlag = false;
        firstAdUnitId = "ca-app-pub-0000000000000000/0000000001";
        secondAdUnitId = "ca-app-pub-0000000000000000/0000000002";
        thirdAdUnitId = "ca-app-pub-0000000000000000/0000000003";
        fourthAdUnitId = "ca-app-pub-0000000000000000/0000000004";
        fifthAdUnitId = "ca-app-pub-0000000000000000/0000000005";
        sixthAdUnitId = "ca-app-pub-0000000000000000/0000000006";
        firstPlacementId = "0000000000000001";
        secondPlacementId = "0000000000000002";
        thirdPlacementId = "0000000000000003";
        fourthPlacementId = "0000000000000004";
        fifthPlacementId = "0000000000000005";
        sixthPlacementId = "0000000000000006";
        // Starting values for the non-final flags and values. They stay in effect until other code
        // assigns new ones.
        firstAdFlag = true;
        secondAdFlag = true;
        firstAdValue = 0;
        secondAdValue = 2;
        thirdAdValue = 2;
        thirdAdFlag = true;
        fourthAdFlag = true;
        fourthAdValue = 0;
        fifthAdFlag = false;
        sixthAdFlag = false;
        fifthAdValue = 2;
        seventhAdFlag = true;
        sixthAdValue = 0;
        seventhAdValue = 2;
        eighthAdFlag = true;
        eighthAdValue = 0;
        ninthAdValue = 2;
        tenthAdValue = 0;
        ninthAdFlag = true;
        eleventhAdValue = 2;
        twelfthAdValue = 0;
        tenthAdFlag = true;
    }

    /**
     * Never returns null; every path returns a boolean.
     */
    public static Boolean checkInternetConnection(Context context) {
        NetworkInfo activeNetworkInfo;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may return null. The method then sees no active network and returns
        // false.
        if (connectivityManager == null) {
            activeNetworkInfo = null;
        } else {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        }
        // Returns true right away when the active network is connected or connecting, or is
        // connected and available. Only otherwise are the fallbacks tried.
        if ((activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting())
                && (activeNetworkInfo == null || !activeNetworkInfo.isConnected() || !connectivityManager.getActiveNetworkInfo().isAvailable())) {
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                // Connected but not reported as usable: probe a public host
                try {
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
                // With no usable active network, every network is scanned. The first WIFI or
                // MOBILE one that is both connected and available counts as online.
                for (NetworkInfo networkInfo : connectivityManager.getAllNetworkInfo()) {
                    System.out.println("get network type :::" + networkInfo.getTypeName());
                    if ((networkInfo.getTypeName().equalsIgnoreCase("WIFI") || networkInfo.getTypeName().equalsIgnoreCase("MOBILE")) && networkInfo.isConnected() && networkInfo.isAvailable()) {
                        return true;
                    }
                }
                // An empty network list, or no matching type, counts as offline.
                return false;
            }
        }
        // Reached only when the active network passed the first check.
        return true;
    }
}
