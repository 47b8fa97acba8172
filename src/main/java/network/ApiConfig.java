/*
 * Holds the context, the app-list callback and the decrypted server parameters that the network
 * listeners share.
 */
package network;

import android.content.Context;

import callbacks.AppListCallback;

import photo.editor.anonymousmask.FPEHomeProductsAsAds.NativeLoader;

public final class ApiConfig {

    public final Context context;

    public final String serverParameters;

    public AppListCallback appListCallback;

    public ApiConfig(Context context) {
        String str;
        // Any failure while decrypting the native value sets serverParameters to "00" instead of
        // failing construction.
        try {
            str = CryptoUtil.decrypt(NativeLoader.getMainApisFilesForServerParameters());
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
            str = "00";
        }
        this.serverParameters = str;
        this.context = context;
    }

}
