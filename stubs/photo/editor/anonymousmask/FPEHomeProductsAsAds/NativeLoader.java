// Stand-in for the app's native library (a .so not in the tree): it hands out no hidden value, so the code's own fallbacks run.
package photo.editor.anonymousmask.FPEHomeProductsAsAds;

public class NativeLoader {

    public static String getAPIPrivateKey() { return ""; }

    public static String getAppIdParamiterName() { return ""; }

    public static String getAppid() { return ""; }

    public static String getALGORITHM() { return ""; }

    public static String getMODE() { return ""; }

    public static String getIV() { return ""; }

    public static String p1() { return ""; }

    public static String p2() { return ""; }

    public static String getMainApisFilesForServerParameters() { return ""; }

    public static String getAppData() { return ""; }

    public static String getAdData() { return ""; }

    public static String getMoreAppList() { return ""; }
}
