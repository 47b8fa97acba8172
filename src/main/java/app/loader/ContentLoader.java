/*
 * Sends one HTTP GET through Volley for each content kind (backgrounds, fonts, light leaks,
 * filters and sticker packs) and passes the body or the error to a pair of ResponseHandler
 * objects. The constructor decrypts the server key once, and every load method then uses it, with
 * the host and a path for that kind, to build the URL. Each load method also makes the context the
 * result listener. It then queues a StringRequest whose success handler has an even type and whose
 * error handler has the next odd type.
 */
package app.loader;

import android.content.Context;
import android.support.v4.media.e_2;
import android.support.v4.media.AppSettings;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.d_2;

import network.CryptoUtil;

import photo.editor.anonymousmask.FPEHomeProductsAsAds.NativeLoader;

import listeners.LoadListener;

public final class ContentLoader {

    /**
     * This is the second URL part of every request. It is set once in the constructor and shared
     * by all five load methods.
     */
    public final String serverKey;
    public final String host = d_2.m();
    public LoadListener callback;
    public final Context context;
    public final AppSettings prefsHelper;

    public ContentLoader(Context context) {
        String key;
        try {
            // Decryption runs once for each ContentLoader. If it throws, the trace is printed and
            // "00" is used instead, so construction never fails at this step.
            key = CryptoUtil.decrypt(NativeLoader.getMainApisFilesForServerParameters());
        } catch (Exception e) {
            e.printStackTrace();
            key = "00";
        }
        serverKey = key;
        this.context = context;
        // The handlers read and write the version string for each kind through this helper's prefs
        // and editor.
        prefsHelper = new AppSettings(context, 9);
    }

    public final void loadBackgrounds() {
        // Precondition: the context passed to the constructor must implement LoadListener.
        // Otherwise this cast throws ClassCastException before any request is sent.
        this.callback = (LoadListener) context;
        // Request URL: host, then server key, then the API path.
        String URL = e_2.p(new StringBuilder().append(host), serverKey, "MAIN_APIs/BgApi.json");
        StringRequest stringrequest = new StringRequest(URL,
                new ResponseHandler(this, 0), new ResponseHandler(this, 1));
        // Each call creates a new request queue, and no queue is shared between loads.
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(stringrequest);
    }

    public final void loadFonts() {
        this.callback = (LoadListener) context;
        String URL = e_2.p(new StringBuilder().append(host), serverKey, "MAIN_APIs/FontsApi.json");
        StringRequest stringrequest = new StringRequest(URL,
                new ResponseHandler(this, 4), new ResponseHandler(this, 5));
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(stringrequest);
    }

    public final void loadLightLeaks() {
        this.callback = (LoadListener) context;
        String URL = e_2.p(new StringBuilder().append(host), serverKey, "MAIN_APIs/LightLeakApi.json");
        StringRequest stringrequest = new StringRequest(URL,
                new ResponseHandler(this, 6), new ResponseHandler(this, 7));
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(stringrequest);
    }

    public final void loadFilters() {
        this.callback = (LoadListener) context;
        String URL = e_2.p(new StringBuilder().append(host), serverKey, "MAIN_APIs/FiltersApi.json");
        StringRequest stringrequest = new StringRequest(URL,
                new ResponseHandler(this, 8), new ResponseHandler(this, 9));
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(stringrequest);
    }

    public final void loadStickers() {
        this.callback = (LoadListener) context;
        String URL = e_2.p(new StringBuilder().append(host), serverKey,
                "/AnonymousMaskPhotoEditor/AnonymousMaskPhotoEditorStickers.json");
        StringRequest stringrequest = new StringRequest(URL,
                new ResponseHandler(this, 2), new ResponseHandler(this, 3));
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(stringrequest);
    }

}
