/*
 * Prints the Volley error's stack trace and does nothing else, so no list changes and no callback
 * runs.
 */
package network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class FirstAppsErrorListener implements Response.ErrorListener {

    public FirstAppsErrorListener() {
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        volleyError.printStackTrace();
    }
}
